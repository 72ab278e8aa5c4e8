/*
 * Holds one application's SaaS environment record for a channel as a mutable bean. The record
 * covers identifiers, product and channel codes, domain names, home-page and layout settings,
 * version strings, opening mode and configuration, display order and tenant. Each field is read
 * and written only through its paired getter and setter, and nothing validates, defaults or
 * cross-checks the values, so any mix of nulls and values can be stored. Most fields carry a
 * @ColumnName label, but proappEnvId, proappEnvIndex, proappEnvFoot and proappEnvIndexr do not. It
 * extends BaseDomain and implements Serializable, so whole instances can be serialized.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 渠道商应用SaaS环境参数
 */
public class TmProappEnvDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization version. If it changes, streams written with the current value no longer
     * deserialize into this class (InvalidClassException).
     */
    private static final long serialVersionUID = -4805718874432498045L;
    /** 应用ID **/
    private Integer proappEnvId;
    /** 应用代码 **/
    @ColumnName("代码")
    private String proappEnvCode;
    /** 关联产品 **/
    @ColumnName("产品代码")
    private String proappCode;
    /** 类型 **/
    @ColumnName("类型")
    private String proappEnvType;
    /** 应用名称 **/
    @ColumnName("应用名称")
    private String proappEnvName;
    /** APP描述第三方对接时用到 **/
    @ColumnName("APP描述第三方对接时用到")
    private String proappEnvDes;
    /** 渠道代码 **/
    @ColumnName("渠道代码")
    private String channelCode;
    /** context **/
    @ColumnName("context")
    private String proappEnvContext;
    /** 主域名 **/
    @ColumnName("主域名")
    private String proappEnvDomain;
    /** 域名1 **/
    @ColumnName("域名1")
    private String proappEnvDomain1;
    /** 域名2 **/
    @ColumnName("域名2")
    private String proappEnvDomain2;
    /** logo **/
    @ColumnName("logo")
    private String proappEnvLogo;
    /** 首页URL **/
    private String proappEnvIndex;
    /** 底部 **/
    private String proappEnvFoot;
    /** 首页compent **/
    @ColumnName("首页compent")
    private String proappEnvIndexc;
    /** 首页route **/
    private String proappEnvIndexr;
    /** 显示样式 **/
    @ColumnName("显示样式")
    private String proappEnvLayout;
    /** 主题色调 **/
    @ColumnName("主题色调")
    private String proappEnvTheme;
    /** 应用图标 **/
    @ColumnName("应用图标")
    private String proappEnvIconUrl;
    /** 最新版号 **/
    @ColumnName("最新版本号")
    private String proappEnvNewver;
    /** 安全版号 **/
    @ColumnName("安全版本号")
    private String proappEnvVer;
    /** 应用开通方式（1.直接分配,2.免费开通,3.付费） **/
    @ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
    private String proappEnvOpentype;
    /** 排序 **/
    @ColumnName("顺序")
    private Integer proappEnvOrder;
    /** 应用描述 **/
    @ColumnName("应用描述")
    private String proappRemark;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    /** 应用开通配置 **/
    @ColumnName("应用开通配置")
    private String proappEnvOpenconf;

    /**
     * Stored as a plain String. Nothing in this class ties it to proappCode or tenantCode, so
     * keeping those consistent is left to the caller.
     */
    @ColumnName("参考的租户产品")
    private String fromTenantProapp;

    public String getFromTenantProapp() {
        return fromTenantProapp;
    }

    public void setFromTenantProapp(String fromTenantProapp) {
        this.fromTenantProapp = fromTenantProapp;
    }

    /**
     * proappEnvId is an Integer, so this returns null until it is set. Unboxing the result into an
     * int without a null check throws NullPointerException.
     */
    public Integer getProappEnvId() {
        return proappEnvId;
    }

    /**
     * Accepts null and replaces any earlier id; this class enforces no uniqueness.
     */
    public void setProappEnvId(final Integer proappEnvId) {
        this.proappEnvId = proappEnvId;
    }

    public String getProappEnvCode() {
        return proappEnvCode;
    }

    /**
     * Sets the environment's own code only; the related product code in proappCode is a separate
     * field and is left untouched.
     */
    public void setProappEnvCode(final String proappEnvCode) {
        this.proappEnvCode = proappEnvCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    /**
     * Changes only the related product code; proappEnvCode keeps its value.
     */
    public void setProappCode(final String proappCode) {
        this.proappCode = proappCode;
    }

    public String getProappEnvType() {
        return proappEnvType;
    }

    public void setProappEnvType(final String proappEnvType) {
        this.proappEnvType = proappEnvType;
    }

    public String getProappEnvName() {
        return proappEnvName;
    }

    public void setProappEnvName(final String proappEnvName) {
        this.proappEnvName = proappEnvName;
    }

    public String getProappEnvDes() {
        return proappEnvDes;
    }

    public void setProappEnvDes(final String proappEnvDes) {
        this.proappEnvDes = proappEnvDes;
    }

    public String getProappEnvContext() {
        return proappEnvContext;
    }

    public void setProappEnvContext(final String proappEnvContext) {
        this.proappEnvContext = proappEnvContext;
    }

    public String getProappEnvDomain() {
        return proappEnvDomain;
    }

    /**
     * The main domain and the two extra domains in proappEnvDomain1 and proappEnvDomain2 are
     * stored independently, and nothing here checks that they differ or are non-empty.
     */
    public void setProappEnvDomain(final String proappEnvDomain) {
        this.proappEnvDomain = proappEnvDomain;
    }

    public String getProappEnvDomain1() {
        return proappEnvDomain1;
    }

    public void setProappEnvDomain1(final String proappEnvDomain1) {
        this.proappEnvDomain1 = proappEnvDomain1;
    }

    public String getProappEnvDomain2() {
        return proappEnvDomain2;
    }

    public void setProappEnvDomain2(final String proappEnvDomain2) {
        this.proappEnvDomain2 = proappEnvDomain2;
    }

    public String getProappEnvLogo() {
        return proappEnvLogo;
    }

    public void setProappEnvLogo(final String proappEnvLogo) {
        this.proappEnvLogo = proappEnvLogo;
    }

    public String getProappEnvIndex() {
        return proappEnvIndex;
    }

    public void setProappEnvIndex(final String proappEnvIndex) {
        this.proappEnvIndex = proappEnvIndex;
    }

    public String getProappEnvFoot() {
        return proappEnvFoot;
    }

    public void setProappEnvFoot(final String proappEnvFoot) {
        this.proappEnvFoot = proappEnvFoot;
    }

    public String getProappEnvIndexc() {
        return proappEnvIndexc;
    }

    /**
     * proappEnvIndexc and proappEnvIndexr hold the home-page component and route separately, so
     * setting one changes neither the other nor proappEnvIndex.
     */
    public void setProappEnvIndexc(final String proappEnvIndexc) {
        this.proappEnvIndexc = proappEnvIndexc;
    }

    public String getProappEnvIndexr() {
        return proappEnvIndexr;
    }

    public void setProappEnvIndexr(final String proappEnvIndexr) {
        this.proappEnvIndexr = proappEnvIndexr;
    }

    public String getProappEnvLayout() {
        return proappEnvLayout;
    }

    public void setProappEnvLayout(final String proappEnvLayout) {
        this.proappEnvLayout = proappEnvLayout;
    }

    public String getProappEnvTheme() {
        return proappEnvTheme;
    }

    public void setProappEnvTheme(final String proappEnvTheme) {
        this.proappEnvTheme = proappEnvTheme;
    }

    public String getProappEnvIconUrl() {
        return proappEnvIconUrl;
    }

    public void setProappEnvIconUrl(final String proappEnvIconUrl) {
        this.proappEnvIconUrl = proappEnvIconUrl;
    }

    public String getProappEnvNewver() {
        return proappEnvNewver;
    }

    /**
     * Version numbers are kept as text. String comparison goes character by character, so "10"
     * sorts before "9", and any numeric ordering has to parse the values first.
     */
    public void setProappEnvNewver(final String proappEnvNewver) {
        this.proappEnvNewver = proappEnvNewver;
    }

    public String getProappEnvVer() {
        return proappEnvVer;
    }

    public void setProappEnvVer(final String proappEnvVer) {
        this.proappEnvVer = proappEnvVer;
    }

    public String getProappEnvOpentype() {
        return proappEnvOpentype;
    }

    /**
     * The opening mode is text, so callers compare it against string codes such as "1" or "3"
     * rather than integers. Any other text is stored unchanged.
     */
    public void setProappEnvOpentype(final String proappEnvOpentype) {
        this.proappEnvOpentype = proappEnvOpentype;
    }

    /**
     * Returns null when no order was set, so sorting by this value needs a null check before
     * unboxing.
     */
    public Integer getProappEnvOrder() {
        return proappEnvOrder;
    }

    public void setProappEnvOrder(final Integer proappEnvOrder) {
        this.proappEnvOrder = proappEnvOrder;
    }

    public String getProappRemark() {
        return proappRemark;
    }

    public void setProappRemark(final String proappRemark) {
        this.proappRemark = proappRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(final String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappEnvOpenconf() {
        return proappEnvOpenconf;
    }

    /**
     * Stores the opening configuration as one opaque String that this class never parses or
     * checks.
     */
    public void setProappEnvOpenconf(final String proappEnvOpenconf) {
        this.proappEnvOpenconf = proappEnvOpenconf;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(final String channelCode) {
        this.channelCode = channelCode;
    }
}
