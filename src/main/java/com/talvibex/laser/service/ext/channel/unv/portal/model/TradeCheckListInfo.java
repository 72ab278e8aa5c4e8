/*
 * Mutable bean of three fields with pass-through getters and setters and no validation, so any
 * unset field reads as null.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

public class TradeCheckListInfo {
    private String checkMatch;

    /**
     * Unlike the other models here, which keep checkCode as a String, this one holds an Integer,
     * so a null means unset and unboxing it throws.
     */
    private Integer checkCode;

    private String useFlag;

    public String getCheckMatch() {
        return checkMatch;
    }

    public void setCheckMatch(String checkMatch) {
        this.checkMatch = checkMatch;
    }

    public Integer getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(Integer checkCode) {
        this.checkCode = checkCode;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }
}
