/*
 * Mutable bean of thirteen String fields, each with a getter and setter. Twelve setters store
 * their argument unchanged and do no validation. setSysName is the exception and always writes a
 * fixed value. Until a setter is called, every field reads as null.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

public class TradeContraceTitleInfo {

    /**
     * Has the same name as contractId in TradeContraceDetailInfo.
     */
    private String contractId;

    /**
     * Stays null until setSysName is called. After any call it holds "UPP".
     */
    private String sysName;

    private String managerNum;

    private String segment4Num;

    private String serial1Id;

    private String checkCode;

    private String remark;

    private String segment7;

    /**
     * Kept as one String that this class never splits into separate keywords. The same holds for
     * greylistKeywords.
     */
    private String blacklistKeywords;

    private String greylistKeywords;

    private String projectName;

    private String customerName;

    private String shipTo;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getSysName() {
        return sysName;
    }

    /**
     * Ignores its argument: whatever is passed, null included, the field becomes "UPP". For
     * example, setSysName("X") followed by getSysName() returns "UPP".
     */
    public void setSysName(String sysName) {
        this.sysName = "UPP";
    }

    public String getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(String managerNum) {
        this.managerNum = managerNum;
    }

    public String getSegment4Num() {
        return segment4Num;
    }

    public void setSegment4Num(String segment4Num) {
        this.segment4Num = segment4Num;
    }


    public String getSerial1Id() {
        return serial1Id;
    }

    public void setSerial1Id(String serial1Id) {
        this.serial1Id = serial1Id;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored String unchanged, which may be null if it was never set.
     */
    public String getBlacklistKeywords() {
        return blacklistKeywords;
    }

    public void setBlacklistKeywords(String blacklistKeywords) {
        this.blacklistKeywords = blacklistKeywords;
    }

    public String getGreylistKeywords() {
        return greylistKeywords;
    }

    public void setGreylistKeywords(String greylistKeywords) {
        this.greylistKeywords = greylistKeywords;
    }

    public String getSegment7() {
        return segment7;
    }

    public void setSegment7(String segment7) {
        this.segment7 = segment7;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }
}
