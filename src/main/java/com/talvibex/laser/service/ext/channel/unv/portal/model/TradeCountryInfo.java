/*
 * Mutable bean of four String fields, each passed through unchanged by its getter and setter, with
 * no defaults or validation, so unset fields read as null.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

public class TradeCountryInfo {

    private String countryName;

    private String countrySegment1;

    private String checkCode;

    /**
     * A String here, as in TradeCheckListInfo and TradeItemListInfo. This class does not limit
     * which values it may hold.
     */
    private String useFlag;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountrySegment1() {
        return countrySegment1;
    }

    public void setCountrySegment1(String countrySegment1) {
        this.countrySegment1 = countrySegment1;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }
}
