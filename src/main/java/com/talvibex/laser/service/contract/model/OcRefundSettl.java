/*
 * Holds one refund settlement record as a plain mutable bean with a getter and setter for each
 * value and no logic between them. Every String setter trims surrounding whitespace before storing
 * and passes null through unchanged. The Integer, BigDecimal and Date setters store exactly the
 * object given. No field depends on another, so setters may be called in any order and any field
 * may stay null.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

public class OcRefundSettl {
    /**
     * Boxed Integer, so an unsaved record can carry null here; nothing in the bean assigns a value
     * itself.
     */
    private Integer refundSettlId;

    private String refundSettlBillcode;

    private String contractSettlBillcode;

    private String refundCode;

    private String contractBillcode;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String contractSettlType;

    /**
     * Kept as a String, unlike the two BigDecimal amounts below, so its setter trims it like the
     * other text fields and makes no numeric check.
     */
    private String contractSettlBlance;

    private String contractPmode;

    /**
     * Amounts use BigDecimal, so decimal values are not rounded by binary floating point; the
     * setters keep whatever scale the caller supplies.
     */
    private BigDecimal contractSettlGmoney;

    private BigDecimal contractSettlPmoney;

    private String contractSettlOpno;

    private String contractSettlOpemo;

    /**
     * Both timestamps are java.util.Date objects held by reference; the bean never sets them, so
     * they stay null unless a caller fills them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Boxed like the id, so null and 0 are different values; the bean does not interpret either.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getRefundSettlId() {
        return refundSettlId;
    }

    public void setRefundSettlId(Integer refundSettlId) {
        this.refundSettlId = refundSettlId;
    }

    public String getRefundSettlBillcode() {
        return refundSettlBillcode;
    }

    public void setRefundSettlBillcode(String refundSettlBillcode) {
        // Trimming happens before storing, e.g. "  R001 " is kept as "R001". A string of only
        // spaces becomes the empty string rather than null, and the null check keeps trim from
        // being called on null.
        this.refundSettlBillcode = refundSettlBillcode == null ? null : refundSettlBillcode.trim();
    }

    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    public void setContractSettlBillcode(String contractSettlBillcode) {
        this.contractSettlBillcode = contractSettlBillcode == null ? null : contractSettlBillcode.trim();
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode == null ? null : refundCode.trim();
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType == null ? null : contractSettlType.trim();
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance == null ? null : contractSettlBlance.trim();
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode == null ? null : contractPmode.trim();
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        // No trimming or copying: the BigDecimal instance passed in is stored, and BigDecimal is
        // immutable.
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno == null ? null : contractSettlOpno.trim();
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo == null ? null : contractSettlOpemo.trim();
    }

    public Date getGmtCreate() {
        // Returns the stored Date itself, so changing it through setTime also changes the bean's
        // value.
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference, so later changes the caller makes to that object
        // show through this bean.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored as given with no range check; any Integer, including null, is accepted.
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other text fields, so tenant codes that differ only by surrounding
        // spaces are equal once set.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
