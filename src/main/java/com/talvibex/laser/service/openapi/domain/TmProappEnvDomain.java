/*
 * Holds one tenant product-application environment record as a mutable, serializable bean: codes,
 * names, description, context, three domain slots, page module strings, layout, theme, logo and
 * icon, opening mode, display order, version strings, opening configuration, language setting and
 * channel. Every instance field is private and reached only through its own getter and setter
 * pair, which store and return the value with no check or conversion, so nulls, empty strings and
 * any text pass through unchanged. Most fields carry a ColumnName annotation with a Chinese
 * caption; proappEnvId, proappEnvIndexr, proappEnvFoot and proappEnvIndex carry none. No accessor
 * depends on another, so calls may come in any order.
 */
package com.talvibex.laser.service.openapi.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Inherits from BaseDomain, so the fields declared below are added on top of whatever state that
 * class holds, and the accessors here touch only their own fields.
 */
public class TmProappEnvDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version: bytes written by Java serialization under a different value
     * fail to deserialize with InvalidClassException, so keep it when the class changes in a
     * compatible way.
     */
    private static final long serialVersionUID = -301781023993007950L;
    /**
     * 主键
     */
    private Integer proappEnvId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String proappEnvCode;
    /**
     * 产品代码
     */
    @ColumnName("产品代码")
    private String proappCode;
    /**
     * 类型
     */
    @ColumnName("类型")
    private String proappEnvType;
    /**
     * 应用名称
     */
    @ColumnName("应用名称")
    private String proappEnvName;
    /**
     * APP描述第三方对接时用到
     */
    @ColumnName("APP描述第三方对接时用到")
    private String proappEnvDes;
    /**
     * context
     */
    @ColumnName("context")
    private String proappEnvContext;
    /**
     * 主域名
     */
    @ColumnName("主域名")
    private String proappEnvDomain;
    /**
     * 域名1
     */
    @ColumnName("域名1")
    private String proappEnvDomain1;
    /**
     * 域名2
     */
    @ColumnName("域名2")
    private String proappEnvDomain2;
    /**
     * Like proappEnvId, proappEnvFoot and proappEnvIndex, this field has no ColumnName annotation,
     * so any code that reads those captions finds none on it even though its accessors work the
     * same as the rest.
     */
    private String proappEnvIndexr;
    /**
     * 尾部模块
     */
    private String proappEnvFoot;
    /**
     * 首页
     */
    private String proappEnvIndex;
    /**
     * 显示样式
     */
    @ColumnName("显示样式")
    private String proappEnvLayout;
    /**
     * 主题色调
     */
    @ColumnName("主题色调")
    private String proappEnvTheme;
    /**
     * logo
     */
    @ColumnName("logo")
    private String proappEnvLogo;
    /**
     * 应用图标
     */
    @ColumnName("应用图标")
    private String proappEnvIconUrl;
    /**
     * 应用开通方式（1.直接分配,2.免费开通,3.付费）
     */
    @ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
    private String proappEnvOpentype;
    /**
     * 顺序
     */
    @ColumnName("顺序")
    private Integer proappEnvOrder;
    /**
     * 应用描述
     */
    @ColumnName("应用描述")
    private String proappRemark;
    /**
     * The latest and security version numbers are kept as plain text; nothing in this class parses
     * or compares them, so a value such as "1.10" is stored exactly as given and any ordering is
     * left to the caller.
     */
    @ColumnName("最新版本号")
    private String proappEnvNewver;
    @ColumnName("安全版本号")
    private String proappEnvVer;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Opening configuration is kept as one raw string; this class neither parses nor validates its
     * contents.
     */
    @ColumnName("应用开通配置")
    private String proappEnvOpenconf;
    @ColumnName("首页compent")
    private String proappEnvIndexc;
    /**
     * Refers to another tenant product only by a string value; no lookup or existence check
     * happens when it is set.
     */
    @ColumnName("参考的租户产品")
    private String fromTenantProapp;
    /**
     * The caption lists the codes 0, 1 and 2, but the field is a String and its setter takes any
     * value, so "5", "" or null are stored just the same.
     */
    @ColumnName("分类0运营1中台2前台")
    private String proappSort;
    @ColumnName("语言包zh,ch")
    private String proappEnvInter;
    @ColumnName("语言包zh,ch")
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappEnvInter() {
        return proappEnvInter;
    }

    public void setProappEnvInter(String proappEnvInter) {
        this.proappEnvInter = proappEnvInter;
    }

    public String getFromTenantProapp() {
        return fromTenantProapp;
    }

    public void setFromTenantProapp(String fromTenantProapp) {
        this.fromTenantProapp = fromTenantProapp;
    }

    public String getProappEnvIndexc() {
        return proappEnvIndexc;
    }

    public void setProappEnvIndexc(String proappEnvIndexc) {
        this.proappEnvIndexc = proappEnvIndexc;
    }

	/**
	 * Returns the boxed key as stored; it is null until setProappEnvId is called, so unboxing it
	 * straight to int would throw NullPointerException.
	 */
	public Integer getProappEnvId() {
		return proappEnvId;
	}

	public void setProappEnvId(Integer proappEnvId) {
		this.proappEnvId = proappEnvId;
	}

    public String getProappEnvCode() {
        return proappEnvCode;
    }

    public void setProappEnvCode(String proappEnvCode) {
        this.proappEnvCode = proappEnvCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getProappEnvType() {
        return proappEnvType;
    }

    public void setProappEnvType(String proappEnvType) {
        this.proappEnvType = proappEnvType;
    }

    public String getProappEnvName() {
        return proappEnvName;
    }

    public void setProappEnvName(String proappEnvName) {
        this.proappEnvName = proappEnvName;
    }

    public String getProappEnvContext() {
        return proappEnvContext;
    }

    public void setProappEnvContext(String proappEnvContext) {
        this.proappEnvContext = proappEnvContext;
    }

    /**
     * The main domain and the two extra slots below are independent strings; setting one never
     * fills or clears the others.
     */
    public String getProappEnvDomain() {
        return proappEnvDomain;
    }

    public void setProappEnvDomain(String proappEnvDomain) {
        this.proappEnvDomain = proappEnvDomain;
    }

    public String getProappEnvDomain1() {
        return proappEnvDomain1;
    }

    public void setProappEnvDomain1(String proappEnvDomain1) {
        this.proappEnvDomain1 = proappEnvDomain1;
    }

    public String getProappEnvDomain2() {
        return proappEnvDomain2;
    }

    public void setProappEnvDomain2(String proappEnvDomain2) {
        this.proappEnvDomain2 = proappEnvDomain2;
    }

    public String getProappEnvIndexr() {
        return proappEnvIndexr;
    }

    public void setProappEnvIndexr(String proappEnvIndexr) {
        this.proappEnvIndexr = proappEnvIndexr;
    }

    public String getProappEnvFoot() {
        return proappEnvFoot;
    }

    public void setProappEnvFoot(String proappEnvFoot) {
        this.proappEnvFoot = proappEnvFoot;
    }

    public String getProappEnvIndex() {
        return proappEnvIndex;
    }

    public void setProappEnvIndex(String proappEnvIndex) {
        this.proappEnvIndex = proappEnvIndex;
    }

    public String getProappEnvLogo() {
        return proappEnvLogo;
    }

    public void setProappEnvLogo(String proappEnvLogo) {
        this.proappEnvLogo = proappEnvLogo;
    }

    public String getProappEnvIconUrl() {
        return proappEnvIconUrl;
    }

    public void setProappEnvIconUrl(String proappEnvIconUrl) {
        this.proappEnvIconUrl = proappEnvIconUrl;
    }

    public String getProappEnvOpentype() {
        return proappEnvOpentype;
    }

    /**
     * Stores the opening mode text as given; the 1, 2 and 3 codes listed in the field's caption
     * are not enforced here, so "2" and any other text are both accepted.
     */
    public void setProappEnvOpentype(String proappEnvOpentype) {
        this.proappEnvOpentype = proappEnvOpentype;
    }

    public Integer getProappEnvOrder() {
        return proappEnvOrder;
    }

    /**
     * Display order is an Integer, so null is allowed and stays null; code that sorts or unboxes
     * it has to allow for that case.
     */
    public void setProappEnvOrder(Integer proappEnvOrder) {
        this.proappEnvOrder = proappEnvOrder;
    }

    public String getProappRemark() {
        return proappRemark;
    }

    public void setProappRemark(String proappRemark) {
        this.proappRemark = proappRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the raw configuration string exactly as it was set, or null if it never was.
     */
    public String getProappEnvOpenconf() {
        return proappEnvOpenconf;
    }

    public void setProappEnvOpenconf(String proappEnvOpenconf) {
        this.proappEnvOpenconf = proappEnvOpenconf;
    }

    public String getProappEnvDes() {
        return proappEnvDes;
    }

    public void setProappEnvDes(String proappEnvDes) {
        this.proappEnvDes = proappEnvDes;
    }

    public String getProappEnvLayout() {
        return proappEnvLayout;
    }

    public void setProappEnvLayout(String proappEnvLayout) {
        this.proappEnvLayout = proappEnvLayout;
    }

    public String getProappEnvTheme() {
        return proappEnvTheme;
    }

    public void setProappEnvTheme(String proappEnvTheme) {
        this.proappEnvTheme = proappEnvTheme;
    }

    public String getProappEnvNewver() {
        return proappEnvNewver;
    }

    public void setProappEnvNewver(String proappEnvNewver) {
        this.proappEnvNewver = proappEnvNewver;
    }

    /**
     * Returns the security version text unchanged; it has no link to proappEnvNewver, so the two
     * can hold any values relative to each other.
     */
    public String getProappEnvVer() {
        return proappEnvVer;
    }

    public void setProappEnvVer(String proappEnvVer) {
        this.proappEnvVer = proappEnvVer;
    }

    public String getProappSort() {
        return proappSort;
    }

    /**
     * Stores the classification code as a string with no range check against the values named in
     * its caption.
     */
    public void setProappSort(String proappSort) {
        this.proappSort = proappSort;
    }
}
