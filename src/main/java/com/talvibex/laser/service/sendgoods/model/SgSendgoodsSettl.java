/*
 * Holds one settlement record as a plain mutable bean: every value has a private field with a
 * getter and a setter and nothing more. String setters trim surrounding whitespace and pass null
 * through unchanged, while the Integer, BigDecimal and Date setters store the argument exactly as
 * given. No field is validated, defaulted or cross-checked, so any mix of nulls and values can be
 * set in any order before the record is read.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.math.BigDecimal;
import java.util.Date;

public class SgSendgoodsSettl {
    /**
     * Boxed Integer, so it reads back as null until setSendgoodsSettlId is called; no default id
     * is assigned here.
     */
    private Integer sendgoodsSettlId;

    private String sendgoodsSettlBillcode;

    private String sendgoodsBillcode;

    private String contractBillcode;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String contractSettlType;

    /**
     * Kept as a String rather than a number and trimmed like the other text fields, so no numeric
     * parsing or format check happens in this class.
     */
    private String contractSettlBlance;

    private String contractPmode;

    /**
     * Amounts are stored without rounding or rescaling, so 10.5 and 10.50 keep their own scales
     * and are unequal under BigDecimal.equals.
     */
    private BigDecimal contractSettlGmoney;

    private BigDecimal contractSettlPmoney;

    private String contractSettlOpno;

    private String contractSettlOpemo;

    /**
     * Date is mutable, and both the setter and the getter hand over the same object reference, so
     * changing a returned Date also changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Any Integer is accepted, including null or a negative value; no set of allowed states is
     * enforced here.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getSendgoodsSettlId() {
        return sendgoodsSettlId;
    }

    public void setSendgoodsSettlId(Integer sendgoodsSettlId) {
        this.sendgoodsSettlId = sendgoodsSettlId;
    }

    public String getSendgoodsSettlBillcode() {
        return sendgoodsSettlBillcode;
    }

    public void setSendgoodsSettlBillcode(String sendgoodsSettlBillcode) {
        // Trims before storing: "  SB01 " becomes "SB01", a string of only spaces becomes "", and
        // null stays null instead of throwing; every String setter below follows the same rule.
        this.sendgoodsSettlBillcode = sendgoodsSettlBillcode == null ? null : sendgoodsSettlBillcode.trim();
    }

    public String getSendgoodsBillcode() {
        return sendgoodsBillcode;
    }

    public void setSendgoodsBillcode(String sendgoodsBillcode) {
        this.sendgoodsBillcode = sendgoodsBillcode == null ? null : sendgoodsBillcode.trim();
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
        // No null check or scale change: a null amount is stored as null and reads back as null.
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
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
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
        // Because the value is trimmed, two tenant codes that differ only by surrounding spaces
        // are equal once stored.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
