/*
 * One entry in a payment batch and the element type of PayDateVo's payList: an outer business id,
 * an outer user id, two parallel field groups prefixed pay and clt each holding a CtfTp and CtfNo,
 * a channel, an amount, remark, summary and cltFullName. Every field is a String with a plain
 * getter and setter and no defaults.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

public class PayDateList {
    private String outerBusinessId;
    private String payOuterUserId;
    private String payCtfTp;
    private String payCtfNo;
    private String cltCtfTp;
    private String cltCtfNo;
    private String payChannel;
    /**
     * amount is text, not a number, so its format and any parsing or range check belong to the
     * code that fills or reads it; null stays null.
     */
    private String amount;
    private String remark;
    private String summary;
    private String cltFullName;

    /**
     * cltFullName accessors come first but behave like the rest: no trimming, checks or copying.
     */
    public String getCltFullName() {
        return cltFullName;
    }

    public void setCltFullName(String cltFullName) {
        this.cltFullName = cltFullName;
    }

    public String getOuterBusinessId() {
        return outerBusinessId;
    }

    public void setOuterBusinessId(String outerBusinessId) {
        this.outerBusinessId = outerBusinessId;
    }

    public String getPayOuterUserId() {
        return payOuterUserId;
    }

    public void setPayOuterUserId(String payOuterUserId) {
        this.payOuterUserId = payOuterUserId;
    }

    public String getPayCtfTp() {
        return payCtfTp;
    }

    public void setPayCtfTp(String payCtfTp) {
        this.payCtfTp = payCtfTp;
    }

    public String getPayCtfNo() {
        return payCtfNo;
    }

    public void setPayCtfNo(String payCtfNo) {
        this.payCtfNo = payCtfNo;
    }

    public String getCltCtfTp() {
        return cltCtfTp;
    }

    public void setCltCtfTp(String cltCtfTp) {
        this.cltCtfTp = cltCtfTp;
    }

    public String getCltCtfNo() {
        return cltCtfNo;
    }

    public void setCltCtfNo(String cltCtfNo) {
        this.cltCtfNo = cltCtfNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
