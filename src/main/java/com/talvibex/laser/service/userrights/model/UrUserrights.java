/*
 * Holds one user-rights record as a mutable bean of sixteen nullable fields, each read and written
 * through its own getter and setter with no validation or defaulting. equals, hashCode and
 * toString all read every field through the getters, so the three stay consistent: two instances
 * are equal only when every field matches, and equal instances hash the same. Because any setter
 * changes the hash, an instance stored as a HashMap key or HashSet member must not be modified
 * while it is stored there.
 */
package com.talvibex.laser.service.userrights.model;

import java.util.Date;

public class UrUserrights {
    /**
     * Integer rather than int, so an unset id stays null and compares and hashes as null rather
     * than as zero.
     */
    private Integer userrightsId;
    private String userrightsCode;
    private String userrightsName;
    private String userrightsType;
    /**
     * Nullable like the id; equals compares it by value through Integer.equals, so two separately
     * boxed values of 5 are equal.
     */
    private Integer userrightsCon;
    private String userrightsRemark;
    private String userruleCode;
    private String userruleName;
    /**
     * Both timestamps take part in equals and hashCode, so two copies of the same record that
     * differ only in gmtModified are unequal.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    /**
     * Stored as any Integer or null; this class enforces no range or set of allowed values.
     */
    private Integer dataState;
    private String appmanageIcode;
    private String tenantCode;
    /**
     * userruleStart and userruleEnd are stored as given; nothing here checks that either is set or
     * that start is on or before end.
     */
    private Date userruleStart;
    private Date userruleEnd;

    public Integer getUserrightsId() {
        return userrightsId;
    }

    public String getUserrightsCode() {
        return userrightsCode;
    }

    public String getUserrightsName() {
        return userrightsName;
    }

    public String getUserrightsType() {
        return userrightsType;
    }

    public Integer getUserrightsCon() {
        return userrightsCon;
    }

    public String getUserrightsRemark() {
        return userrightsRemark;
    }

    public String getUserruleCode() {
        return userruleCode;
    }

    public String getUserruleName() {
        return userruleName;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it with setTime changes this
     * record, including its equals and hashCode results.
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

    public Date getUserruleStart() {
        return userruleStart;
    }

    public Date getUserruleEnd() {
        return userruleEnd;
    }

    /**
     * Setters assign the argument directly, with no null check and, for the Date fields, no copy,
     * so the caller and this record share the same Date object afterwards.
     */
    public void setUserrightsId(Integer userrightsId) {
        this.userrightsId = userrightsId;
    }

    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }

    public void setUserrightsName(String userrightsName) {
        this.userrightsName = userrightsName;
    }

    public void setUserrightsType(String userrightsType) {
        this.userrightsType = userrightsType;
    }

    public void setUserrightsCon(Integer userrightsCon) {
        this.userrightsCon = userrightsCon;
    }

    public void setUserrightsRemark(String userrightsRemark) {
        this.userrightsRemark = userrightsRemark;
    }

    public void setUserruleCode(String userruleCode) {
        this.userruleCode = userruleCode;
    }

    public void setUserruleName(String userruleName) {
        this.userruleName = userruleName;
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

    public void setUserruleStart(Date userruleStart) {
        this.userruleStart = userruleStart;
    }

    public void setUserruleEnd(Date userruleEnd) {
        this.userruleEnd = userruleEnd;
    }

    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: returns true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here and never throws.
        if (!(o instanceof UrUserrights)) return false;
        final UrUserrights other = (UrUserrights) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type makes the comparison fail in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userrightsId = this.getUserrightsId();
        final Object other$userrightsId = other.getUserrightsId();
        // Each field check treats two nulls as equal and a null against a non-null as unequal,
        // otherwise delegating to the field's own equals; the first mismatch returns false, so
        // later fields are not read.
        if (this$userrightsId == null ? other$userrightsId != null : !this$userrightsId.equals(other$userrightsId))
            return false;
        final Object this$userrightsCode = this.getUserrightsCode();
        final Object other$userrightsCode = other.getUserrightsCode();
        if (this$userrightsCode == null ? other$userrightsCode != null : !this$userrightsCode.equals(other$userrightsCode))
            return false;
        final Object this$userrightsName = this.getUserrightsName();
        final Object other$userrightsName = other.getUserrightsName();
        if (this$userrightsName == null ? other$userrightsName != null : !this$userrightsName.equals(other$userrightsName))
            return false;
        final Object this$userrightsType = this.getUserrightsType();
        final Object other$userrightsType = other.getUserrightsType();
        if (this$userrightsType == null ? other$userrightsType != null : !this$userrightsType.equals(other$userrightsType))
            return false;
        final Object this$userrightsCon = this.getUserrightsCon();
        final Object other$userrightsCon = other.getUserrightsCon();
        if (this$userrightsCon == null ? other$userrightsCon != null : !this$userrightsCon.equals(other$userrightsCon))
            return false;
        final Object this$userrightsRemark = this.getUserrightsRemark();
        final Object other$userrightsRemark = other.getUserrightsRemark();
        if (this$userrightsRemark == null ? other$userrightsRemark != null : !this$userrightsRemark.equals(other$userrightsRemark))
            return false;
        final Object this$userruleCode = this.getUserruleCode();
        final Object other$userruleCode = other.getUserruleCode();
        if (this$userruleCode == null ? other$userruleCode != null : !this$userruleCode.equals(other$userruleCode))
            return false;
        final Object this$userruleName = this.getUserruleName();
        final Object other$userruleName = other.getUserruleName();
        if (this$userruleName == null ? other$userruleName != null : !this$userruleName.equals(other$userruleName))
            return false;
        final Object this$gmtCreate = this.getGmtCreate();
        final Object other$gmtCreate = other.getGmtCreate();
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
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
        final Object this$userruleStart = this.getUserruleStart();
        final Object other$userruleStart = other.getUserruleStart();
        if (this$userruleStart == null ? other$userruleStart != null : !this$userruleStart.equals(other$userruleStart))
            return false;
        final Object this$userruleEnd = this.getUserruleEnd();
        final Object other$userruleEnd = other.getUserruleEnd();
        if (this$userruleEnd == null ? other$userruleEnd != null : !this$userruleEnd.equals(other$userruleEnd))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so a
     * subclass can refuse comparison with a plain UrUserrights.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UrUserrights;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the
        // field's hash, or 43 for null. With userrightsId 7 and every other field null, the first
        // step gives 1*59+7 = 66 and the next 66*59+43 = 3937; int arithmetic wraps on overflow
        // without error.
        final int PRIME = 59;
        int result = 1;
        final Object $userrightsId = this.getUserrightsId();
        result = result * PRIME + ($userrightsId == null ? 43 : $userrightsId.hashCode());
        final Object $userrightsCode = this.getUserrightsCode();
        result = result * PRIME + ($userrightsCode == null ? 43 : $userrightsCode.hashCode());
        final Object $userrightsName = this.getUserrightsName();
        result = result * PRIME + ($userrightsName == null ? 43 : $userrightsName.hashCode());
        final Object $userrightsType = this.getUserrightsType();
        result = result * PRIME + ($userrightsType == null ? 43 : $userrightsType.hashCode());
        final Object $userrightsCon = this.getUserrightsCon();
        result = result * PRIME + ($userrightsCon == null ? 43 : $userrightsCon.hashCode());
        final Object $userrightsRemark = this.getUserrightsRemark();
        result = result * PRIME + ($userrightsRemark == null ? 43 : $userrightsRemark.hashCode());
        final Object $userruleCode = this.getUserruleCode();
        result = result * PRIME + ($userruleCode == null ? 43 : $userruleCode.hashCode());
        final Object $userruleName = this.getUserruleName();
        result = result * PRIME + ($userruleName == null ? 43 : $userruleName.hashCode());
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
        final Object $userruleStart = this.getUserruleStart();
        result = result * PRIME + ($userruleStart == null ? 43 : $userruleStart.hashCode());
        final Object $userruleEnd = this.getUserruleEnd();
        result = result * PRIME + ($userruleEnd == null ? 43 : $userruleEnd.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null and each Date through
        // Date.toString, which formats in the JVM default time zone, so the same record can print
        // differently on different hosts.
        return "UrUserrights(userrightsId=" + this.getUserrightsId() + ", userrightsCode=" + this.getUserrightsCode() + ", userrightsName=" + this.getUserrightsName() + ", userrightsType=" + this.getUserrightsType() + ", userrightsCon=" + this.getUserrightsCon() + ", userrightsRemark=" + this.getUserrightsRemark() + ", userruleCode=" + this.getUserruleCode() + ", userruleName=" + this.getUserruleName() + ", gmtCreate=" + this.getGmtCreate() + ", gmtModified=" + this.getGmtModified() + ", memo=" + this.getMemo() + ", dataState=" + this.getDataState() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ", userruleStart=" + this.getUserruleStart() + ", userruleEnd=" + this.getUserruleEnd() + ")";
    }
}
