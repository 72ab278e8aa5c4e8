/*
 * Holds one user activity record in the form the mapper reads and writes and the service returns
 * from its lookups and page query. Beyond the fields shared with RecUserActivityDomain, it has
 * gmtCreate, gmtModified and dataState. Its four String setters trim input and pass null through,
 * while the Integer and Date setters store what they get.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

public class RecUserActivity {
    /**
     * Same name as the Integer parameter of selectByPrimaryKey and deleteByPrimaryKey in the
     * mapper.
     */
    private Integer userinfoActivityId;

    private String userinfoActivityCode;

    private String userinfoCode;

    private Integer recruirPublishCount;

    private Integer recruirEnrollCount;

    private Integer enuquiryPublicCount;

    private Integer enuquiryEnrollCount;

    private Integer requirementPublicCount;

    private Integer biddingPublicCount;

    private Integer biddingEnrollCount;

    private Integer userinfoActivityCount;

    /**
     * No field of RecUserActivityDomain carries these two timestamps or dataState, so they are set
     * on this model directly.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Plain Integer, shared by name with the service's state-update parameters; the setter
     * enforces no range.
     */
    private Integer dataState;

    private String tenantCode;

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

    public void setUserinfoActivityCode(String userinfoActivityCode) {
        // Trims surrounding whitespace: "  A01 " becomes "A01", and null stays null rather than
        // throwing.
        this.userinfoActivityCode = userinfoActivityCode == null ? null : userinfoActivityCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        // Same trim-or-null rule as the activity code.
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public Integer getRecruirPublishCount() {
        return recruirPublishCount;
    }

    public void setRecruirPublishCount(Integer recruirPublishCount) {
        // Count setters neither trim nor check; null, zero and negative values are stored
        // unchanged.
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

    public void setUserinfoActivityCount(Integer userinfoActivityCount) {
        // Stored as given; no setter recomputes this total from the per-category counts, so it can
        // differ from their sum.
        this.userinfoActivityCount = userinfoActivityCount;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed, so " T1" and "T1" leave the same tenant code on this object.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // Last of the four trimming setters; null is kept as null.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }
}
