/*
 * Holds one flat record of settlement-list values: codes and names, member codes and names at
 * several levels, two rates, an amount, a level, operation details, two timestamps, a memo, a data
 * state and tenant fields. Every String setter trims surrounding whitespace before storing and
 * passes null through unchanged. Integer, BigDecimal and Date setters store the argument exactly
 * as given. Getters return the stored field with no defaulting, so any field never set reads back
 * as null. No setter validates its input, no field depends on another, and no call order is
 * required.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;

public class ShShsettlList {
    /**
     * Integer rather than int, so an unset id reads as null instead of 0; callers that unbox it
     * must check for null first.
     */
    private Integer shsettlListId;

    private String shsettlCode;

    private String shsettlName;

    private String shsettlListCode;

    private String shsettlOplistCode;

    private String memberCode;

    private String memberName;

    /**
     * Held as BigDecimal with no scale or rounding applied, so 0.06 and 0.060 are kept as passed
     * and compare unequal under equals but equal under compareTo.
     */
    private BigDecimal shsettlRate;

    private BigDecimal shsettlTaxrate;

    private String shsettlType;

    private BigDecimal shsettlListAmt;

    /**
     * Nullable Integer with no range enforced, so any value, including a negative one, can be
     * stored.
     */
    private Integer shsettlListLevel;

    private String memberCcode;

    private String memberCname;

    private String memberBcode;

    private String memberBname;

    private String memberScode;

    private String memberSname;

    private String shsettlOplistOp;

    private String shsettlOplistOpnum;

    private String shsettlOplistOpname;

    private BigDecimal shsettlOplistOpamt;

    private String shsettlOplistOpremark;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getShsettlListId() {
        return shsettlListId;
    }

    public void setShsettlListId(Integer shsettlListId) {
        this.shsettlListId = shsettlListId;
    }

    public String getShsettlCode() {
        return shsettlCode;
    }

    public void setShsettlCode(String shsettlCode) {
        // Trimming means " S01 " is stored as "S01", and an all-space input becomes the empty
        // string rather than null; the other String setters below follow the same rule.
        this.shsettlCode = shsettlCode == null ? null : shsettlCode.trim();
    }

    public String getShsettlName() {
        return shsettlName;
    }

    public void setShsettlName(String shsettlName) {
        this.shsettlName = shsettlName == null ? null : shsettlName.trim();
    }

    public String getShsettlListCode() {
        return shsettlListCode;
    }

    public void setShsettlListCode(String shsettlListCode) {
        this.shsettlListCode = shsettlListCode == null ? null : shsettlListCode.trim();
    }

    public String getShsettlOplistCode() {
        return shsettlOplistCode;
    }

    public void setShsettlOplistCode(String shsettlOplistCode) {
        this.shsettlOplistCode = shsettlOplistCode == null ? null : shsettlOplistCode.trim();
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

    public BigDecimal getShsettlRate() {
        return shsettlRate;
    }

    public void setShsettlRate(BigDecimal shsettlRate) {
        this.shsettlRate = shsettlRate;
    }

    public BigDecimal getShsettlTaxrate() {
        return shsettlTaxrate;
    }

    public void setShsettlTaxrate(BigDecimal shsettlTaxrate) {
        this.shsettlTaxrate = shsettlTaxrate;
    }

    public String getShsettlType() {
        return shsettlType;
    }

    public void setShsettlType(String shsettlType) {
        this.shsettlType = shsettlType == null ? null : shsettlType.trim();
    }

    public BigDecimal getShsettlListAmt() {
        return shsettlListAmt;
    }

    public void setShsettlListAmt(BigDecimal shsettlListAmt) {
        // The amount is stored as given and is not checked against the rate, the tax rate or any
        // other field.
        this.shsettlListAmt = shsettlListAmt;
    }

    public Integer getShsettlListLevel() {
        return shsettlListLevel;
    }

    public void setShsettlListLevel(Integer shsettlListLevel) {
        this.shsettlListLevel = shsettlListLevel;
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

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode == null ? null : memberScode.trim();
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname == null ? null : memberSname.trim();
    }

    public String getShsettlOplistOp() {
        return shsettlOplistOp;
    }

    public void setShsettlOplistOp(String shsettlOplistOp) {
        this.shsettlOplistOp = shsettlOplistOp == null ? null : shsettlOplistOp.trim();
    }

    public String getShsettlOplistOpnum() {
        return shsettlOplistOpnum;
    }

    public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
        // Kept as text, so a numeric-looking value is trimmed but never parsed or checked.
        this.shsettlOplistOpnum = shsettlOplistOpnum == null ? null : shsettlOplistOpnum.trim();
    }

    public String getShsettlOplistOpname() {
        return shsettlOplistOpname;
    }

    public void setShsettlOplistOpname(String shsettlOplistOpname) {
        this.shsettlOplistOpname = shsettlOplistOpname == null ? null : shsettlOplistOpname.trim();
    }

    public BigDecimal getShsettlOplistOpamt() {
        return shsettlOplistOpamt;
    }

    public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
        // Stored as passed and not reconciled with shsettlListAmt or any other amount.
        this.shsettlOplistOpamt = shsettlOplistOpamt;
    }

    public String getShsettlOplistOpremark() {
        return shsettlOplistOpremark;
    }

    public void setShsettlOplistOpremark(String shsettlOplistOpremark) {
        this.shsettlOplistOpremark = shsettlOplistOpremark == null ? null : shsettlOplistOpremark.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference itself, so mutating that Date afterwards also changes
        // what getGmtCreate returns; the getter likewise hands out the same instance.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Shares references in the same way as gmtCreate, and nothing in this class sets or
        // updates this timestamp automatically.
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
        // Accepts any Integer or null, with no check against a fixed set of states.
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
        // " T1" and "T1" both end up stored as "T1", so values differing only in surrounding
        // spaces become identical.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
