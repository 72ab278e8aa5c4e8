/*
 * Brand record with value semantics: equals and hashCode cover all sixteen fields, read through
 * their getters, so two instances whose fields all match are interchangeable in hashed
 * collections. A null field equals only a null field and adds the constant 43 to the hash. Since
 * every field is mutable and part of equality, changing an instance after inserting it into a
 * HashSet or using it as a HashMap key changes its hash, and the entry can no longer be found.
 * toString prints every field in declaration order.
 */
package com.talvibex.laser.service.ims.domain;

import java.util.Date;

public class RsBrandDomain {
    private static final long serialVersionUID = -8724556542718264917L;

    /**
     * Compared with Integer.equals, so two ids of the same numeric value are equal even when they
     * are different Integer objects.
     */
    private Integer brandId;

    private String brandNo;

    private String brandOldno;

    private String channelName;

    private String channelCode;

    private String memberCode;

    private String memberName;

    private String brandCode;

    private String brandName;

    private String brandLogo;

    private String brandEocode;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Date is mutable and the getter hands out this same reference, so a caller that modifies the
     * returned Date silently changes this object's equality and hash.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandNo() {
        return brandNo;
    }

    public String getBrandOldno() {
        return brandOldno;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandEocode() {
        return brandEocode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setBrandId(final Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandNo(final String brandNo) {
        this.brandNo = brandNo;
    }

    public void setBrandOldno(final String brandOldno) {
        this.brandOldno = brandOldno;
    }

    public void setChannelName(final String channelName) {
        this.channelName = channelName;
    }

    public void setChannelCode(final String channelCode) {
        this.channelCode = channelCode;
    }

    public void setMemberCode(final String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(final String memberName) {
        this.memberName = memberName;
    }

    public void setBrandCode(final String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(final String brandName) {
        this.brandName = brandName;
    }

    public void setBrandLogo(final String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandEocode(final String brandEocode) {
        this.brandEocode = brandEocode;
    }

    public void setAppmanageIcode(final String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public void setTenantCode(final String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setGmtCreate(final Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(final Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    /**
     * Each check returns false at the first mismatching field, so field order affects only how
     * much work is done, never the result.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-circuit: an object always equals itself, even when every field is null.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any further
        // checks.
        if (!(o instanceof RsBrandDomain)) return false;
        final RsBrandDomain other = (RsBrandDomain) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // accept only its own type makes base.equals(sub) and sub.equals(base) both false, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$brandId = this.getBrandId();
        final Object other$brandId = other.getBrandId();
        // Null-safe comparison: both null counts as a match, exactly one null is a mismatch, and
        // otherwise the field's own equals decides. The same pattern repeats for every field
        // below.
        if (this$brandId == null ? other$brandId != null : !this$brandId.equals(other$brandId)) return false;
        final Object this$brandNo = this.getBrandNo();
        final Object other$brandNo = other.getBrandNo();
        if (this$brandNo == null ? other$brandNo != null : !this$brandNo.equals(other$brandNo)) return false;
        final Object this$brandOldno = this.getBrandOldno();
        final Object other$brandOldno = other.getBrandOldno();
        if (this$brandOldno == null ? other$brandOldno != null : !this$brandOldno.equals(other$brandOldno))
            return false;
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
            return false;
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode))
            return false;
        final Object this$memberCode = this.getMemberCode();
        final Object other$memberCode = other.getMemberCode();
        if (this$memberCode == null ? other$memberCode != null : !this$memberCode.equals(other$memberCode))
            return false;
        final Object this$memberName = this.getMemberName();
        final Object other$memberName = other.getMemberName();
        if (this$memberName == null ? other$memberName != null : !this$memberName.equals(other$memberName))
            return false;
        final Object this$brandCode = this.getBrandCode();
        final Object other$brandCode = other.getBrandCode();
        if (this$brandCode == null ? other$brandCode != null : !this$brandCode.equals(other$brandCode)) return false;
        final Object this$brandName = this.getBrandName();
        final Object other$brandName = other.getBrandName();
        if (this$brandName == null ? other$brandName != null : !this$brandName.equals(other$brandName)) return false;
        final Object this$brandLogo = this.getBrandLogo();
        final Object other$brandLogo = other.getBrandLogo();
        if (this$brandLogo == null ? other$brandLogo != null : !this$brandLogo.equals(other$brandLogo)) return false;
        final Object this$brandEocode = this.getBrandEocode();
        final Object other$brandEocode = other.getBrandEocode();
        if (this$brandEocode == null ? other$brandEocode != null : !this$brandEocode.equals(other$brandEocode))
            return false;
        final Object this$appmanageIcode = this.getAppmanageIcode();
        final Object other$appmanageIcode = other.getAppmanageIcode();
        if (this$appmanageIcode == null ? other$appmanageIcode != null : !this$appmanageIcode.equals(other$appmanageIcode))
            return false;
        final Object this$tenantCode = this.getTenantCode();
        final Object other$tenantCode = other.getTenantCode();
        if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode))
            return false;
        final Object this$gmtCreate = this.getGmtCreate();
        final Object other$gmtCreate = other.getGmtCreate();
        // Date.equals compares millisecond time values, so two Dates for the same instant match
        // even if they are separate objects.
        if (this$gmtCreate == null ? other$gmtCreate != null : !this$gmtCreate.equals(other$gmtCreate)) return false;
        final Object this$gmtModified = this.getGmtModified();
        final Object other$gmtModified = other.getGmtModified();
        if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified))
            return false;
        final Object this$memo = this.getMemo();
        final Object other$memo = other.getMemo();
        if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) return false;
        // Reached only when all sixteen field pairs have matched.
        return true;
    }

    /**
     * Protected so that a subclass with extra state can override it and refuse comparison with
     * plain RsBrandDomain instances, as explained at the canEqual call in equals.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RsBrandDomain;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in turn, computes result = result * 59 + fieldHash,
        // using 43 for a null field. Overflow wraps silently under int arithmetic. With only the
        // first two fields both null, the steps are 1*59+43 = 102, then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $brandId = this.getBrandId();
        // Must stay in step with equals: a field compared there but left out here, or the reverse,
        // would break the rule that equal objects have equal hashes.
        result = result * PRIME + ($brandId == null ? 43 : $brandId.hashCode());
        final Object $brandNo = this.getBrandNo();
        result = result * PRIME + ($brandNo == null ? 43 : $brandNo.hashCode());
        final Object $brandOldno = this.getBrandOldno();
        result = result * PRIME + ($brandOldno == null ? 43 : $brandOldno.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        final Object $memberCode = this.getMemberCode();
        result = result * PRIME + ($memberCode == null ? 43 : $memberCode.hashCode());
        final Object $memberName = this.getMemberName();
        result = result * PRIME + ($memberName == null ? 43 : $memberName.hashCode());
        final Object $brandCode = this.getBrandCode();
        result = result * PRIME + ($brandCode == null ? 43 : $brandCode.hashCode());
        final Object $brandName = this.getBrandName();
        result = result * PRIME + ($brandName == null ? 43 : $brandName.hashCode());
        final Object $brandLogo = this.getBrandLogo();
        result = result * PRIME + ($brandLogo == null ? 43 : $brandLogo.hashCode());
        final Object $brandEocode = this.getBrandEocode();
        result = result * PRIME + ($brandEocode == null ? 43 : $brandEocode.hashCode());
        final Object $appmanageIcode = this.getAppmanageIcode();
        result = result * PRIME + ($appmanageIcode == null ? 43 : $appmanageIcode.hashCode());
        final Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null ? 43 : $tenantCode.hashCode());
        final Object $gmtCreate = this.getGmtCreate();
        result = result * PRIME + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
        final Object $gmtModified = this.getGmtModified();
        result = result * PRIME + ($gmtModified == null ? 43 : $gmtModified.hashCode());
        final Object $memo = this.getMemo();
        result = result * PRIME + ($memo == null ? 43 : $memo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads each value through its getter and concatenates it. A null field prints as the text
        // null, and the Dates print through Date.toString.
        return "RsBrandDomain(brandId=" + this.getBrandId() + ", brandNo=" + this.getBrandNo() + ", brandOldno=" + this.getBrandOldno() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", memberCode=" + this.getMemberCode() + ", memberName=" + this.getMemberName() + ", brandCode=" + this.getBrandCode() + ", brandName=" + this.getBrandName() + ", brandLogo=" + this.getBrandLogo() + ", brandEocode=" + this.getBrandEocode() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ", gmtCreate=" + this.getGmtCreate() + ", gmtModified=" + this.getGmtModified() + ", memo=" + this.getMemo() + ")";
    }


}
