/*
 * Holds one environment record of an application: its codes, display name and description, three
 * domain fields, page and theme configuration strings, ordering, audit dates, data state and
 * tenant. It is a plain mutable bean with no constructor logic, validation or links between
 * fields, so calls may happen in any order. Every String setter applies the same null-safe trim
 * before storing. The Integer and Date setters store their argument exactly as passed. Getters
 * return the stored value, which is null until the matching setter has run.
 */
package com.talvibex.laser.service.ats.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable lets whole instances be sent or stored in serialized form. No
 * constructor is declared, so the default one leaves every field null.
 */
public class TmProappEnv implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling. Changing it
	 * makes previously serialized objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2009765218638491214L;

	/**
	 * 自增字段1
	 */
    private Integer proappEnvId;

    /**
     * 自定义编号
     */
    private String proappEnvCode;

    /**
     * 应用编号
     */
    private String proappCode;

    /**
     * 平台分类
     */
    private String proappSort;

    /**
     * 环境类型
     */
    private String proappEnvType;

    /**
     * 环境名称
     */
    private String proappEnvName;

    /**
     * 环境描述
     */
    private String proappEnvDes;

    /**
     * 频道基本信息编号
     */
    private String channelCode;

    /**
     * 环境webcontext
     */
    private String proappEnvContext;

    /**
     * 环境域名
     */
    private String proappEnvDomain;

    /**
     * 环境域名1
     */
    private String proappEnvDomain1;

    /**
     * 环境域名2
     */
    private String proappEnvDomain2;

    /**
     * logo
     */
    private String proappEnvLogo;

    /**
     * indexCode
     */
    private String proappEnvIndex;

    /**
     * 环境footCode
     */
    private String proappEnvFoot;

    /**
     * 环境indexcConfig
     */
    private String proappEnvIndexc;

    /**
     * 环境indexrConfig
     */
    private String proappEnvIndexr;

    /**
     * 环境layoutCode
     */
    private String proappEnvLayout;

    /**
     * 环境themeCode
     */
    private String proappEnvTheme;

    /**
     * 环境图标
     */
    private String proappEnvIconUrl;

    /**
     * 新版Code
     */
    private String proappEnvNewver;

    /**
     * proappEnvVer
     */
    private String proappEnvVer;

    /**
     * 国际化配置
     */
    private String proappEnvInter;

    /**
     * 开发平台
     */
    private String proappEnvOpentype;

    /**
     * 排序
     */
    private Integer proappEnvOrder;

    /**
     * 应用备注
     */
    private String proappRemark;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String memo;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 租户
     */
    private String tenantCode;

    /**
     * 开放配置
     */
    private String proappEnvOpenconf;

    /**
     * Returns the stored Integer, which is null until setProappEnvId runs, so unboxing it straight
     * to int can throw NullPointerException.
     */
    public Integer getProappEnvId() {
        return proappEnvId;
    }

    /**
     * Stored as given, with no range check; null is accepted.
     */
    public void setProappEnvId(Integer proappEnvId) {
        this.proappEnvId = proappEnvId;
    }

    public String getProappEnvCode() {
        return proappEnvCode;
    }

    /**
     * String.trim removes leading and trailing whitespace, so " A01 " is stored as "A01". A null
     * argument is stored as null instead of throwing, and an all-blank value becomes the empty
     * string, not null.
     */
    public void setProappEnvCode(String proappEnvCode) {
        this.proappEnvCode = proappEnvCode == null ? null : proappEnvCode.trim();
    }

    public String getProappCode() {
        return proappCode;
    }

    /**
     * Applies the same trim rule, so getProappCode returns the trimmed form; values compared
     * against it should also be trimmed.
     */
    public void setProappCode(String proappCode) {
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
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getProappEnvContext() {
        return proappEnvContext;
    }

    /**
     * A context value such as " /shop " is kept as "/shop"; inner characters and slashes are left
     * untouched.
     */
    public void setProappEnvContext(String proappEnvContext) {
        this.proappEnvContext = proappEnvContext == null ? null : proappEnvContext.trim();
    }

    public String getProappEnvDomain() {
        return proappEnvDomain;
    }

    /**
     * Each of the three domain setters trims only its own argument; nothing here requires domain1
     * or domain2 to relate to this primary domain.
     */
    public void setProappEnvDomain(String proappEnvDomain) {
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

    /**
     * Only surrounding whitespace is removed; the index text is not parsed or checked.
     */
    public void setProappEnvIndex(String proappEnvIndex) {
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

    /**
     * The icon URL is trimmed, not validated, so any non-null text is accepted.
     */
    public void setProappEnvIconUrl(String proappEnvIconUrl) {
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

    /**
     * Returns null until set; the value can also be zero or negative, since the setter does not
     * restrict it.
     */
    public Integer getProappEnvOrder() {
        return proappEnvOrder;
    }

    /**
     * Stored as the Integer given. Nothing in this class sorts by it or checks its range.
     */
    public void setProappEnvOrder(Integer proappEnvOrder) {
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

    /**
     * Keeps the caller's Date object itself rather than a copy, so changing that Date later also
     * changes what getGmtCreate returns.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Returns the stored Date reference itself, so a caller that modifies it changes this bean's
     * state too.
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Like setGmtCreate, this stores the reference as passed; null clears the value.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Follows the same null-safe trim rule as the other String setters.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer is stored, including null; no set of allowed state values is enforced here.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code is trimmed, so " T1" and "T1" end up equal once stored; null stays null.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getProappEnvOpenconf() {
        return proappEnvOpenconf;
    }

    /**
     * Follows the same null-safe trim used by every other String setter in this class.
     */
    public void setProappEnvOpenconf(String proappEnvOpenconf) {
        this.proappEnvOpenconf = proappEnvOpenconf == null ? null : proappEnvOpenconf.trim();
    }
}
