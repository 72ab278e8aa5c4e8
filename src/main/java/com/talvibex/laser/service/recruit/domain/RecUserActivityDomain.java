/*
 * Carries one user's activity figures as the input object of the service's save and update calls:
 * publish and enroll counts for recruir, enuquiry and bidding, a requirement publish count and an
 * overall activity total, scoped by tenant and app code. It mirrors RecUserActivity field for
 * field, except that it has no gmtCreate, gmtModified or dataState. Each field carries a
 * @ColumnName label string.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Serializable, so any field added must be serializable too; all current ones are Integer or
 * String.
 */
public class RecUserActivityDomain extends BaseDomain implements Serializable {
    /**
     * Its name matches the integer key taken by getUserActivity and deleteUserActivity in
     * RecUserActivityService.
     */
    @ColumnName("id")
    private Integer userinfoActivityId;
    /**
     * Matched together with tenantCode by the service's code-keyed lookup, delete and state-update
     * methods, whose parameter carries this name.
     */
    @ColumnName("代码")
    private String userinfoActivityCode;
    @ColumnName("用户代码")
    private String userinfoCode;
    @ColumnName("发布招募数量")
    private Integer recruirPublishCount;
    @ColumnName("参与招募数量")
    private Integer recruirEnrollCount;
    @ColumnName("发布询价数量")
    private Integer enuquiryPublicCount;
    @ColumnName("参与询价数量")
    private Integer enuquiryEnrollCount;
    @ColumnName("发布需求数量")
    private Integer requirementPublicCount;
    @ColumnName("发布招标数量")
    private Integer biddingPublicCount;
    @ColumnName("参与招标数量")
    private Integer biddingEnrollCount;
    /**
     * Overall total held beside the per-category counts; nothing here derives it from them, so a
     * caller must set it explicitly or it stays null.
     */
    @ColumnName("用户活跃度总数")
    private Integer userinfoActivityCount;
    /**
     * Tenant scope; every code-keyed service method takes it as its first argument.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("appcode")
    private String appmanageIcode;

    public Integer getUserinfoActivityId() {
        return userinfoActivityId;
    }

    public void setUserinfoActivityId(Integer userinfoActivityId) {
        this.userinfoActivityId = userinfoActivityId;
    }

    public String getUserinfoActivityCode() {
        return userinfoActivityCode;
    }

    /**
     * Stored exactly as passed: " C1 " stays " C1 " here, whereas
     * RecUserActivity.setUserinfoActivityCode would keep "C1".
     */
    public void setUserinfoActivityCode(String userinfoActivityCode) {
        this.userinfoActivityCode = userinfoActivityCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public Integer getRecruirPublishCount() {
        return recruirPublishCount;
    }

    public void setRecruirPublishCount(Integer recruirPublishCount) {
        this.recruirPublishCount = recruirPublishCount;
    }

    public Integer getRecruirEnrollCount() {
        return recruirEnrollCount;
    }

    public void setRecruirEnrollCount(Integer recruirEnrollCount) {
        this.recruirEnrollCount = recruirEnrollCount;
    }

    public Integer getEnuquiryPublicCount() {
        return enuquiryPublicCount;
    }

    public void setEnuquiryPublicCount(Integer enuquiryPublicCount) {
        this.enuquiryPublicCount = enuquiryPublicCount;
    }

    public Integer getEnuquiryEnrollCount() {
        return enuquiryEnrollCount;
    }

    public void setEnuquiryEnrollCount(Integer enuquiryEnrollCount) {
        this.enuquiryEnrollCount = enuquiryEnrollCount;
    }

    public Integer getRequirementPublicCount() {
        return requirementPublicCount;
    }

    public void setRequirementPublicCount(Integer requirementPublicCount) {
        this.requirementPublicCount = requirementPublicCount;
    }

    public Integer getBiddingPublicCount() {
        return biddingPublicCount;
    }

    public void setBiddingPublicCount(Integer biddingPublicCount) {
        this.biddingPublicCount = biddingPublicCount;
    }

    public Integer getBiddingEnrollCount() {
        return biddingEnrollCount;
    }

    public void setBiddingEnrollCount(Integer biddingEnrollCount) {
        this.biddingEnrollCount = biddingEnrollCount;
    }

    public Integer getUserinfoActivityCount() {
        return userinfoActivityCount;
    }

    /**
     * Accepts any Integer, including null, zero or negative; no range is enforced.
     */
    public void setUserinfoActivityCount(Integer userinfoActivityCount) {
        this.userinfoActivityCount = userinfoActivityCount;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
