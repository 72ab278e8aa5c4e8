/*
 * Holds three strings, fchannelInfoTid, fundType and dicActorCode, read and written through plain
 * accessors; nothing is validated, so empty or null values pass through unchanged, and fields
 * never set stay null.
 */
package com.talvibex.laser.service.payengine.domain;

public class CmFchannelInfo {
    private String fchannelInfoTid;
    private String fundType;
    private String dicActorCode;

    public String getFchannelInfoTid() {
        return fchannelInfoTid;
    }

    public void setFchannelInfoTid(String fchannelInfoTid) {
        this.fchannelInfoTid = fchannelInfoTid;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }
}
