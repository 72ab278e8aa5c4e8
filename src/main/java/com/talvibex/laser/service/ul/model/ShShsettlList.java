/*
 * Holds one settlement detail row as plain mutable properties, each with a getter and setter and
 * no other logic. String setters strip leading and trailing whitespace and keep null as null;
 * BigDecimal, Integer and Date setters store the passed object unchanged. No setter checks ranges,
 * formats or required fields, so callers must validate values themselves.
 */
package com.talvibex.laser.service.ul.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 结算明细表
 */
public class ShShsettlList {
    /**
     * Wrapper type, so an unset id is null rather than zero.
     */
    private Integer shsettlListId;

    private String shsettlCode;

    private String shsettlName;

    private String shsettlListCode;

    private String shsettlOplistCode;

    private String memberCode;

    private String memberName;

    /**
     * Rate and tax rate keep whatever scale the caller gave, so 0.1 and 0.10 compare unequal under
     * equals; nothing here rounds them.
     */
    private BigDecimal shsettlRate;

    private BigDecimal shsettlTaxrate;

    private String shsettlType;

    /**
     * A BigDecimal amount avoids binary floating-point error; no sign or scale is enforced.
     */
    private BigDecimal shsettlListAmt;

    /**
     * Any Integer, including null or a negative value, is accepted.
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

    /**
     * The creation and modification dates are never filled in by this class; they stay null until
     * a caller sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer state flag with no list of allowed values in this class.
     */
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

    /**
     * Trims the input, so " S01 " is stored as "S01"; null stays null instead of turning into an
     * empty string.
     */
    public void setShsettlCode(String shsettlCode) {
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

    /**
     * A whitespace-only type such as "   " becomes "", not null, since only null input skips the
     * trim.
     */
    public void setShsettlType(String shsettlType) {
        this.shsettlType = shsettlType == null ? null : shsettlType.trim();
    }

    public BigDecimal getShsettlListAmt() {
        return shsettlListAmt;
    }

    /**
     * Stores the given BigDecimal itself; BigDecimal is immutable, so the caller cannot change the
     * stored amount afterwards.
     */
    public void setShsettlListAmt(BigDecimal shsettlListAmt) {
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

    /**
     * String.trim removes only characters up to the space character at both ends; spaces inside
     * the value are kept.
     */
    public void setShsettlOplistOp(String shsettlOplistOp) {
        this.shsettlOplistOp = shsettlOplistOp == null ? null : shsettlOplistOp.trim();
    }

    public String getShsettlOplistOpnum() {
        return shsettlOplistOpnum;
    }

    public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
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

    /**
     * The op amount is stored untouched, null included, and no link to shsettlListAmt is checked
     * here.
     */
    public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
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

    /**
     * Keeps the caller's Date object, not a copy, so later changes to that Date also change what
     * getGmtCreate returns.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * The modification date is held by reference in the same way as the creation date.
     */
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

    /**
     * Trimmed like the other codes; an empty result after trimming is stored as is.
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code is trimmed too, so values differing only in surrounding spaces end up equal
     * here.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
