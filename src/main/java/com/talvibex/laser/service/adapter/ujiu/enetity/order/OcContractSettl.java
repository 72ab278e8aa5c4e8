/*
 * Holds one contract settlement record as plain fields: its id, its own bill code, the contract
 * bill code, three member code and name pairs, type, balance and pmode strings, two money amounts,
 * operator fields, timestamps, memo, status and tenant and application codes. Every String setter
 * keeps null as null and otherwise stores the trimmed text. The Integer, BigDecimal and Date
 * setters store the argument unchanged. Getters return fields as stored, so any string set through
 * a setter has no leading or trailing whitespace.
 */
package com.talvibex.laser.service.adapter.ujiu.enetity.order;

import java.math.BigDecimal;
import java.util.Date;

public class OcContractSettl {
    /**
     * Boxed Integer, so the id reads as null until assigned.
     */
    private Integer contractSettlId;

    private String contractSettlBillcode;

    /**
     * Ties this settlement to a contract through the contract's bill code, not its numeric id.
     */
    private String contractBillcode;

    private String memberCode;

    private String memberName;

    /**
     * The B and C member pairs follow the same code and name pattern as memberCode and memberName.
     * Each is set and trimmed independently.
     */
    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String contractSettlType;

    /**
     * This balance is a String, unlike the two BigDecimal amounts below, so its setter trims it
     * but does no numeric check.
     */
    private String contractSettlBlance;

    private String contractPmode;

    /**
     * The money amounts use BigDecimal so decimal values keep their exact scale. Their setters
     * neither round nor trim.
     */
    private BigDecimal contractSettlGmoney;

    private BigDecimal contractSettlPmoney;

    private String contractSettlOpno;

    private String contractSettlOpemo;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getContractSettlId() {
        return contractSettlId;
    }

    public void setContractSettlId(Integer contractSettlId) {
        this.contractSettlId = contractSettlId;
    }

    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    public void setContractSettlBillcode(String contractSettlBillcode) {
        // trim() removes leading and trailing characters up to and including the space. For
        // example, " SB001 " is stored as "SB001", while an all-space string becomes "" rather
        // than null.
        this.contractSettlBillcode = contractSettlBillcode == null ? null : contractSettlBillcode.trim();
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        // The same trim rule applies here. A padded contract code such as "C100  " is stored as
        // "C100", so it matches the unpadded code.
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
        // The caller's BigDecimal is stored as is. A null amount stays null, and a value such as
        // 10.50 keeps its scale of 2.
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
        // The setter assigns the caller's Date reference without copying it. Later changes to that
        // Date object therefore show through getGmtCreate.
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
        // Unlike OcContractReDomain.setMemo, this setter trims the memo before storing it.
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
        // The tenant code is trimmed on set, so " T1 " and "T1" end up stored identically.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
