/*
 * Mutable bean of four String fields with pass-through accessors and a toString that prints every
 * field by name.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

public class TradeItemListInfo {
    private String itemCode;
    /**
     * A String, not a number, so any arithmetic on it must parse it first.
     */
    private String checkRatio;
    private String checkCode;
    private String useFlag;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getCheckRatio() {
        return checkRatio;
    }

    public void setCheckRatio(String checkRatio) {
        this.checkRatio = checkRatio;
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

    /**
     * Wraps each value in single quotes. A null field prints as 'null', so itemCode null and
     * itemCode "null" produce the same text: itemCode='null'.
     */
    @Override
    public String toString() {
        return "TradeItemListInfo{" +
                "itemCode='" + itemCode + '\'' +
                ", checkRatio='" + checkRatio + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", useFlag='" + useFlag + '\'' +
                '}';
    }
}
