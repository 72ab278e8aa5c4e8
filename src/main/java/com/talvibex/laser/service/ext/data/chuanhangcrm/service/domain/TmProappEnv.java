/*
 * Holds one environment configuration row, keyed by proappEnvId and proappEnvCode, with display,
 * domain, version, ordering, audit and tenant fields behind plain getters and setters. Every
 * String setter stores its argument with leading and trailing whitespace removed and keeps null as
 * null, so a value read back can differ from the one passed in. The Integer and Date setters store
 * their argument unchanged. No setter rejects empty input, so a blank string is stored as an empty
 * string after trimming.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.util.Date;

public class TmProappEnv {
    /**
     * This is an Integer rather than an int, so it is null until set, and code that unboxes it
     * must handle that case.
     */
    private Integer proappEnvId;

    private String proappEnvCode;

    private String proappCode;

    private String proappSort;

    private String proappEnvType;

    private String proappEnvName;

    private String proappEnvDes;

    private String channelCode;

    private String proappEnvContext;

    private String proappEnvDomain;

    private String proappEnvDomain1;

    private String proappEnvDomain2;

    private String proappEnvLogo;

    private String proappEnvIndex;

    private String proappEnvFoot;

    private String proappEnvIndexc;

    private String proappEnvIndexr;

    private String proappEnvLayout;

    private String proappEnvTheme;

    private String proappEnvIconUrl;

    private String proappEnvNewver;

    private String proappEnvVer;

    private String proappEnvInter;

    private String proappEnvOpentype;

    /**
     * This is a nullable Integer, and nothing in this class enforces a range or uniqueness for it.
     */
    private Integer proappEnvOrder;

    private String proappRemark;

    /**
     * The Date fields are not trimmed or copied by their setters, unlike the String fields.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * This is a nullable Integer, and its setter accepts any value.
     */
    private Integer dataState;

    private String tenantCode;

    private String proappEnvOpenconf;

    public Integer getProappEnvId() {
        return proappEnvId;
    }

    /**
     * The value is stored as given, with no trimming or null conversion, unlike the String
     * setters.
     */
    public void setProappEnvId(Integer proappEnvId) {
        this.proappEnvId = proappEnvId;
    }

    public String getProappEnvCode() {
        return proappEnvCode;
    }

    public void setProappEnvCode(String proappEnvCode) {
        // The null check comes first so that calling trim never throws; for example, " A01 " is
        // stored as "A01", and null stays null.
        this.proappEnvCode = proappEnvCode == null ? null : proappEnvCode.trim();
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        // Trimming here means lookups that compare this code against untrimmed text will not
        // match.
        this.proappCode = proappCode == null ? null : proappCode.trim();
    }

    public String getProappSort() {
        return proappSort;
    }

    public void setProappSort(String proappSort) {
        this.proappSort = proappSort == null ? null : proappSort.trim();
    }

    public String getProappEnvType() {
        return proappEnvType;
    }

    public void setProappEnvType(String proappEnvType) {
        this.proappEnvType = proappEnvType == null ? null : proappEnvType.trim();
    }

    public String getProappEnvName() {
        return proappEnvName;
    }

    public void setProappEnvName(String proappEnvName) {
        this.proappEnvName = proappEnvName == null ? null : proappEnvName.trim();
    }

    public String getProappEnvDes() {
        return proappEnvDes;
    }

    public void setProappEnvDes(String proappEnvDes) {
        this.proappEnvDes = proappEnvDes == null ? null : proappEnvDes.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // The value is trimmed like every other String field; whitespace-only input becomes "".
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getProappEnvContext() {
        return proappEnvContext;
    }

    public void setProappEnvContext(String proappEnvContext) {
        this.proappEnvContext = proappEnvContext == null ? null : proappEnvContext.trim();
    }

    public String getProappEnvDomain() {
        return proappEnvDomain;
    }

    public void setProappEnvDomain(String proappEnvDomain) {
        // Only the outer whitespace is removed, and inner spaces in the value are kept.
        this.proappEnvDomain = proappEnvDomain == null ? null : proappEnvDomain.trim();
    }

    public String getProappEnvDomain1() {
        return proappEnvDomain1;
    }

    public void setProappEnvDomain1(String proappEnvDomain1) {
        this.proappEnvDomain1 = proappEnvDomain1 == null ? null : proappEnvDomain1.trim();
    }

    public String getProappEnvDomain2() {
        return proappEnvDomain2;
    }

    public void setProappEnvDomain2(String proappEnvDomain2) {
        this.proappEnvDomain2 = proappEnvDomain2 == null ? null : proappEnvDomain2.trim();
    }

    public String getProappEnvLogo() {
        return proappEnvLogo;
    }

    public void setProappEnvLogo(String proappEnvLogo) {
        this.proappEnvLogo = proappEnvLogo == null ? null : proappEnvLogo.trim();
    }

    public String getProappEnvIndex() {
        return proappEnvIndex;
    }

    public void setProappEnvIndex(String proappEnvIndex) {
        // Input of "   " becomes an empty string rather than null, so a later null check alone
        // will not catch it.
        this.proappEnvIndex = proappEnvIndex == null ? null : proappEnvIndex.trim();
    }

    public String getProappEnvFoot() {
        return proappEnvFoot;
    }

    public void setProappEnvFoot(String proappEnvFoot) {
        this.proappEnvFoot = proappEnvFoot == null ? null : proappEnvFoot.trim();
    }

    public String getProappEnvIndexc() {
        return proappEnvIndexc;
    }

    public void setProappEnvIndexc(String proappEnvIndexc) {
        this.proappEnvIndexc = proappEnvIndexc == null ? null : proappEnvIndexc.trim();
    }

    public String getProappEnvIndexr() {
        return proappEnvIndexr;
    }

    public void setProappEnvIndexr(String proappEnvIndexr) {
        this.proappEnvIndexr = proappEnvIndexr == null ? null : proappEnvIndexr.trim();
    }

    public String getProappEnvLayout() {
        return proappEnvLayout;
    }

    public void setProappEnvLayout(String proappEnvLayout) {
        this.proappEnvLayout = proappEnvLayout == null ? null : proappEnvLayout.trim();
    }

    public String getProappEnvTheme() {
        return proappEnvTheme;
    }

    public void setProappEnvTheme(String proappEnvTheme) {
        this.proappEnvTheme = proappEnvTheme == null ? null : proappEnvTheme.trim();
    }

    public String getProappEnvIconUrl() {
        return proappEnvIconUrl;
    }

    public void setProappEnvIconUrl(String proappEnvIconUrl) {
        // String.trim removes every leading and trailing character at or below U+0020, so a
        // trailing tab or newline is stripped as well.
        this.proappEnvIconUrl = proappEnvIconUrl == null ? null : proappEnvIconUrl.trim();
    }

    public String getProappEnvNewver() {
        return proappEnvNewver;
    }

    public void setProappEnvNewver(String proappEnvNewver) {
        this.proappEnvNewver = proappEnvNewver == null ? null : proappEnvNewver.trim();
    }

    public String getProappEnvVer() {
        return proappEnvVer;
    }

    public void setProappEnvVer(String proappEnvVer) {
        // This value is trimmed independently of proappEnvNewver, and nothing here compares the
        // two.
        this.proappEnvVer = proappEnvVer == null ? null : proappEnvVer.trim();
    }

    public String getProappEnvInter() {
        return proappEnvInter;
    }

    public void setProappEnvInter(String proappEnvInter) {
        this.proappEnvInter = proappEnvInter == null ? null : proappEnvInter.trim();
    }

    public String getProappEnvOpentype() {
        return proappEnvOpentype;
    }

    public void setProappEnvOpentype(String proappEnvOpentype) {
        this.proappEnvOpentype = proappEnvOpentype == null ? null : proappEnvOpentype.trim();
    }

    public Integer getProappEnvOrder() {
        return proappEnvOrder;
    }

    public void setProappEnvOrder(Integer proappEnvOrder) {
        // The value is stored unchanged, so null and negative values are both accepted.
        this.proappEnvOrder = proappEnvOrder;
    }

    public String getProappRemark() {
        return proappRemark;
    }

    public void setProappRemark(String proappRemark) {
        this.proappRemark = proappRemark == null ? null : proappRemark.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The caller's Date instance itself is kept, so changing that object later also changes
        // this field.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // The setter keeps the passed reference as-is, the same as for gmtCreate.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Even this free-text field is trimmed, so surrounding whitespace the caller meant to keep
        // is lost.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // There is no range check here, so any Integer or null is stored.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // A tenant code passed with surrounding spaces is stored without them, matching the other
        // code fields.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getProappEnvOpenconf() {
        return proappEnvOpenconf;
    }

    public void setProappEnvOpenconf(String proappEnvOpenconf) {
        // This follows the same trim-or-keep-null rule as every other String setter in the class.
        this.proappEnvOpenconf = proappEnvOpenconf == null ? null : proappEnvOpenconf.trim();
    }
}
