/*
 * Holds one record that pairs a rights code with a goods entry, as a mutable bean of twelve
 * nullable fields with plain getters and setters. As in UrUserrights, equals, hashCode and
 * toString read every field through the getters, so equality means all twelve fields match and
 * equal instances hash alike. Nothing in the class ties userrightsCode to an existing UrUserrights
 * record; the value is stored exactly as given.
 */
package com.talvibex.laser.service.userrights.model;

import java.util.Date;

public class UrUserrightsGoods {
    /**
     * Nullable Integer; an unsaved record with a null id can still equal another record if every
     * other field matches too.
     */
    private Integer userrightsGoodsId;
    /**
     * Same name and String type as the code field in UrUserrights; String.equals is
     * case-sensitive, so codes that differ only in case are unequal here.
     */
    private String userrightsCode;
    private String userrightsGoodsCode;
    private String userrightsGoodsType;
    /**
     * Both the opcode and opname fields take part in equality, so renaming the opname alone makes
     * an otherwise identical record unequal.
     */
    private String userrightsGoodsOpcode;
    private String userrightsGoodsOpname;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;
    private String appmanageIcode;
    private String tenantCode;

    public Integer getUserrightsGoodsId() {
        return userrightsGoodsId;
    }

    public String getUserrightsCode() {
        return userrightsCode;
    }

    public String getUserrightsGoodsCode() {
        return userrightsGoodsCode;
    }

    public String getUserrightsGoodsType() {
        return userrightsGoodsType;
    }

    public String getUserrightsGoodsOpcode() {
        return userrightsGoodsOpcode;
    }

    public String getUserrightsGoodsOpname() {
        return userrightsGoodsOpname;
    }

    /**
     * Returns the stored Date object itself; mutating it alters this record and changes its hash
     * while it may sit in a hash-based collection.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Setters assign the argument directly with no null check and no copy of Date arguments.
     */
    public void setUserrightsGoodsId(Integer userrightsGoodsId) {
        this.userrightsGoodsId = userrightsGoodsId;
    }

    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }

    public void setUserrightsGoodsCode(String userrightsGoodsCode) {
        this.userrightsGoodsCode = userrightsGoodsCode;
    }

    public void setUserrightsGoodsType(String userrightsGoodsType) {
        this.userrightsGoodsType = userrightsGoodsType;
    }

    public void setUserrightsGoodsOpcode(String userrightsGoodsOpcode) {
        this.userrightsGoodsOpcode = userrightsGoodsOpcode;
    }

    public void setUserrightsGoodsOpname(String userrightsGoodsOpname) {
        this.userrightsGoodsOpname = userrightsGoodsOpname;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: returns true without reading any field.
        if (o == this) return true;
        // Rejects null and any object that is not this type or a subclass, without throwing.
        if (!(o instanceof UrUserrightsGoods)) return false;
        final UrUserrightsGoods other = (UrUserrightsGoods) o;
        // Lets the other object veto the comparison through canEqual, so a subclass that narrows
        // canEqual stays symmetric with this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userrightsGoodsId = this.getUserrightsGoodsId();
        final Object other$userrightsGoodsId = other.getUserrightsGoodsId();
        // Each field check treats two nulls as equal and a null against a non-null as unequal; the
        // first mismatch returns false and later fields are not read.
        if (this$userrightsGoodsId == null ? other$userrightsGoodsId != null : !this$userrightsGoodsId.equals(other$userrightsGoodsId))
            return false;
        final Object this$userrightsCode = this.getUserrightsCode();
        final Object other$userrightsCode = other.getUserrightsCode();
        if (this$userrightsCode == null ? other$userrightsCode != null : !this$userrightsCode.equals(other$userrightsCode))
            return false;
        final Object this$userrightsGoodsCode = this.getUserrightsGoodsCode();
        final Object other$userrightsGoodsCode = other.getUserrightsGoodsCode();
        if (this$userrightsGoodsCode == null ? other$userrightsGoodsCode != null : !this$userrightsGoodsCode.equals(other$userrightsGoodsCode))
            return false;
        final Object this$userrightsGoodsType = this.getUserrightsGoodsType();
        final Object other$userrightsGoodsType = other.getUserrightsGoodsType();
        if (this$userrightsGoodsType == null ? other$userrightsGoodsType != null : !this$userrightsGoodsType.equals(other$userrightsGoodsType))
            return false;
        final Object this$userrightsGoodsOpcode = this.getUserrightsGoodsOpcode();
        final Object other$userrightsGoodsOpcode = other.getUserrightsGoodsOpcode();
        if (this$userrightsGoodsOpcode == null ? other$userrightsGoodsOpcode != null : !this$userrightsGoodsOpcode.equals(other$userrightsGoodsOpcode))
            return false;
        final Object this$userrightsGoodsOpname = this.getUserrightsGoodsOpname();
        final Object other$userrightsGoodsOpname = other.getUserrightsGoodsOpname();
        if (this$userrightsGoodsOpname == null ? other$userrightsGoodsOpname != null : !this$userrightsGoodsOpname.equals(other$userrightsGoodsOpname))
            return false;
        final Object this$gmtCreate = this.getGmtCreate();
        final Object other$gmtCreate = other.getGmtCreate();
        // Date.equals compares the millisecond instant, so distinct Date objects for the same
        // moment count as equal.
        if (this$gmtCreate == null ? other$gmtCreate != null : !this$gmtCreate.equals(other$gmtCreate))
            return false;
        final Object this$gmtModified = this.getGmtModified();
        final Object other$gmtModified = other.getGmtModified();
        if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified))
            return false;
        final Object this$memo = this.getMemo();
        final Object other$memo = other.getMemo();
        if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo))
            return false;
        final Object this$dataState = this.getDataState();
        final Object other$dataState = other.getDataState();
        if (this$dataState == null ? other$dataState != null : !this$dataState.equals(other$dataState))
            return false;
        final Object this$appmanageIcode = this.getAppmanageIcode();
        final Object other$appmanageIcode = other.getAppmanageIcode();
        if (this$appmanageIcode == null ? other$appmanageIcode != null : !this$appmanageIcode.equals(other$appmanageIcode))
            return false;
        final Object this$tenantCode = this.getTenantCode();
        final Object other$tenantCode = other.getTenantCode();
        if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so a
     * subclass can refuse comparison with a plain UrUserrightsGoods.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UrUserrightsGoods;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each of the twelve fields in declaration order, multiplies by 59
        // and adds the field's hash, or 43 for null. With every field null the value runs 1, then
        // 1*59+43 = 102, then 102*59+43 = 6061, and so on; int arithmetic wraps on overflow
        // without error.
        final int PRIME = 59;
        int result = 1;
        final Object $userrightsGoodsId = this.getUserrightsGoodsId();
        result = result * PRIME + ($userrightsGoodsId == null ? 43 : $userrightsGoodsId.hashCode());
        final Object $userrightsCode = this.getUserrightsCode();
        result = result * PRIME + ($userrightsCode == null ? 43 : $userrightsCode.hashCode());
        final Object $userrightsGoodsCode = this.getUserrightsGoodsCode();
        result = result * PRIME + ($userrightsGoodsCode == null ? 43 : $userrightsGoodsCode.hashCode());
        final Object $userrightsGoodsType = this.getUserrightsGoodsType();
        result = result * PRIME + ($userrightsGoodsType == null ? 43 : $userrightsGoodsType.hashCode());
        final Object $userrightsGoodsOpcode = this.getUserrightsGoodsOpcode();
        result = result * PRIME + ($userrightsGoodsOpcode == null ? 43 : $userrightsGoodsOpcode.hashCode());
        final Object $userrightsGoodsOpname = this.getUserrightsGoodsOpname();
        result = result * PRIME + ($userrightsGoodsOpname == null ? 43 : $userrightsGoodsOpname.hashCode());
        final Object $gmtCreate = this.getGmtCreate();
        result = result * PRIME + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
        final Object $gmtModified = this.getGmtModified();
        result = result * PRIME + ($gmtModified == null ? 43 : $gmtModified.hashCode());
        final Object $memo = this.getMemo();
        result = result * PRIME + ($memo == null ? 43 : $memo.hashCode());
        final Object $dataState = this.getDataState();
        result = result * PRIME + ($dataState == null ? 43 : $dataState.hashCode());
        final Object $appmanageIcode = this.getAppmanageIcode();
        result = result * PRIME + ($appmanageIcode == null ? 43 : $appmanageIcode.hashCode());
        final Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null ? 43 : $tenantCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null and Date fields through Date.toString in the JVM
        // default time zone.
        return "UrUserrightsGoods(userrightsGoodsId=" + this.getUserrightsGoodsId() + ", userrightsCode=" + this.getUserrightsCode() + ", userrightsGoodsCode=" + this.getUserrightsGoodsCode() + ", userrightsGoodsType=" + this.getUserrightsGoodsType() + ", userrightsGoodsOpcode=" + this.getUserrightsGoodsOpcode() + ", userrightsGoodsOpname=" + this.getUserrightsGoodsOpname() + ", gmtCreate=" + this.getGmtCreate() + ", gmtModified=" + this.getGmtModified() + ", memo=" + this.getMemo() + ", dataState=" + this.getDataState() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ")";
    }
}
