/*
 * Holds one product-application environment record for a tenant: its codes, type, names, domains,
 * page and layout settings, icons, opening mode, ordering, version strings and opening
 * configuration. Each field has a plain getter and setter that store and return the value
 * unchanged with no checks, so nulls pass through. Most fields carry a @ColumnName label with a
 * Chinese display name, but proappEnvId and the three index and foot fields have none. The class
 * extends BaseDomain and implements Serializable, so its instances can be written with Java
 * serialization.
 */
package com.talvibex.laser.service.ext.channel.jd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * ProappEnv
 *
 */
public class TmProappEnvDomain extends BaseDomain implements Serializable {
    /**
     * This serial version id is fixed; if it changes, instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -301781023993007950L;
    private Integer proappEnvId;
    /* 代码 */
    @ColumnName("代码")
    private String proappEnvCode;
    /* 产品代码 */
    @ColumnName("产品代码")
    private String proappCode;
    /* 类型 */
    @ColumnName("类型")
    private String proappEnvType;
    /* 应用名称 */
    @ColumnName("应用名称")
    private String proappEnvName;
    /* APP描述第三方对接时用到 */
    @ColumnName("APP描述第三方对接时用到")
    private String proappEnvDes;
    /* context */
    @ColumnName("context")
    private String proappEnvContext;
    /* 主域名 */
    @ColumnName("主域名")
    private String proappEnvDomain;
    /* 域名1 */
    @ColumnName("域名1")
    private String proappEnvDomain1;
    /* 域名2 */
    @ColumnName("域名2")
    private String proappEnvDomain2;
    private String proappEnvIndexr;
    private String proappEnvFoot;
    private String proappEnvIndex;
    /* 显示样式 */
    @ColumnName("显示样式")
    private String proappEnvLayout;
    /* 主题色调 */
    @ColumnName("主题色调")
    private String proappEnvTheme;
    /* logo */
    @ColumnName("logo")
    private String proappEnvLogo;
    /* 应用图标 */
    @ColumnName("应用图标")
    private String proappEnvIconUrl;
    /* 应用开通方式（1.直接分配,2.免费开通,3.付费） */
    @ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
    private String proappEnvOpentype;
    /* 顺序 */
    @ColumnName("顺序")
    private Integer proappEnvOrder;
    /* 应用描述 */
    @ColumnName("应用描述")
    private String proappRemark;
    /* 最新版本号 */
    @ColumnName("最新版本号")
    private String proappEnvNewver;
    /* 安全版本号 */
    @ColumnName("安全版本号")
    private String proappEnvVer;
    /* 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    /* 应用开通配置 */
    @ColumnName("应用开通配置")
    private String proappEnvOpenconf;
    /* 首页compent */
    @ColumnName("首页compent")
    private String proappEnvIndexc;

    @ColumnName("参考的租户产品")
    private String fromTenantProapp;

    /**
     * The label lists categories 0, 1 and 2, but the value is stored as a String, so comparisons
     * must use string forms such as "1".
     */
    @ColumnName("分类0运营1中台2前台")
    private String proappSort;

    /**
     * Returns the referenced tenant product exactly as it was set, or null if it was never set.
     */
    public String getFromTenantProapp() {
        return fromTenantProapp;
    }

    /**
     * Stores the reference as given; no format check is made here.
     */
    public void setFromTenantProapp(String fromTenantProapp) {
        this.fromTenantProapp = fromTenantProapp;
    }

    /**
     * Returns the home-page component value; like every getter here it applies no default, so an
     * unset field reads as null.
     */
    public String getProappEnvIndexc() {
        return proappEnvIndexc;
    }

    public void setProappEnvIndexc(String proappEnvIndexc) {
        this.proappEnvIndexc = proappEnvIndexc;
    }

    /** proappEnvId ph:Integer */
    public Integer getProappEnvId(){
        return proappEnvId;
    }
    /**
     * Setting the id replaces any earlier value; null is accepted and clears it.
     */
    public void setProappEnvId(Integer proappEnvId){
        this.proappEnvId = proappEnvId;
    }
    /** proappEnvCode comment: 代码 ph:String */
    public String getProappEnvCode(){
        return proappEnvCode;
    }
    /**
     * The environment code is stored as given, with no trimming and no uniqueness check in this
     * class.
     */
    public void setProappEnvCode(String proappEnvCode){
        this.proappEnvCode = proappEnvCode;
    }
    /** proappCode comment: 产品代码 ph:String */
    public String getProappCode(){
        return proappCode;
    }
    public void setProappCode(String proappCode){
        this.proappCode = proappCode;
    }
    /** proappEnvType comment: 类型 ph:String */
    public String getProappEnvType(){
        return proappEnvType;
    }
    public void setProappEnvType(String proappEnvType){
        this.proappEnvType = proappEnvType;
    }
    /** proappEnvName comment: 应用名称 ph:String */
    public String getProappEnvName(){
        return proappEnvName;
    }
    public void setProappEnvName(String proappEnvName){
        this.proappEnvName = proappEnvName;
    }

    /** proappEnvContext comment: context ph:String */
    public String getProappEnvContext(){
        return proappEnvContext;
    }
    public void setProappEnvContext(String proappEnvContext){
        this.proappEnvContext = proappEnvContext;
    }
    /** proappEnvDomain comment: 主域名 ph:String */
    public String getProappEnvDomain(){
        return proappEnvDomain;
    }
    /**
     * The main domain and the two alternate domains are three independent fields; nothing here
     * keeps them distinct or non-null.
     */
    public void setProappEnvDomain(String proappEnvDomain){
        this.proappEnvDomain = proappEnvDomain;
    }
    /** proappEnvDomain1 comment: 域名1 ph:String */
    public String getProappEnvDomain1(){
        return proappEnvDomain1;
    }
    public void setProappEnvDomain1(String proappEnvDomain1){
        this.proappEnvDomain1 = proappEnvDomain1;
    }
    /** proappEnvDomain2 comment: 域名2 ph:String */
    public String getProappEnvDomain2(){
        return proappEnvDomain2;
    }
    public void setProappEnvDomain2(String proappEnvDomain2){
        this.proappEnvDomain2 = proappEnvDomain2;
    }
    /** proappEnvIndexr ph:String */
    public String getProappEnvIndexr(){
        return proappEnvIndexr;
    }
    /**
     * Unlabelled field; its setter accepts any string, including null.
     */
    public void setProappEnvIndexr(String proappEnvIndexr){
        this.proappEnvIndexr = proappEnvIndexr;
    }
    /** proappEnvFoot ph:String */
    public String getProappEnvFoot(){
        return proappEnvFoot;
    }
    public void setProappEnvFoot(String proappEnvFoot){
        this.proappEnvFoot = proappEnvFoot;
    }
    /** proappEnvIndex ph:String */
    public String getProappEnvIndex(){
        return proappEnvIndex;
    }
    public void setProappEnvIndex(String proappEnvIndex){
        this.proappEnvIndex = proappEnvIndex;
    }

    /** proappEnvLogo comment: logo ph:String */
    public String getProappEnvLogo(){
        return proappEnvLogo;
    }
    public void setProappEnvLogo(String proappEnvLogo){
        this.proappEnvLogo = proappEnvLogo;
    }
    /** proappEnvIconUrl comment: 应用图标 ph:String */
    public String getProappEnvIconUrl(){
        return proappEnvIconUrl;
    }
    public void setProappEnvIconUrl(String proappEnvIconUrl){
        this.proappEnvIconUrl = proappEnvIconUrl;
    }
    /** proappEnvOpentype comment: 应用开通方式（1.直接分配,2.免费开通,3.付费） ph:String */
    public String getProappEnvOpentype(){
        return proappEnvOpentype;
    }
    /**
     * The opening mode is taken as text, so the listed modes 1, 2 and 3 arrive as "1", "2" and
     * "3"; other strings are not rejected.
     */
    public void setProappEnvOpentype(String proappEnvOpentype){
        this.proappEnvOpentype = proappEnvOpentype;
    }
    /** proappEnvOrder comment: 顺序 ph:Integer */
    public Integer getProappEnvOrder(){
        return proappEnvOrder;
    }
    /**
     * An unset order reads back as null, and unboxing that null to an int throws
     * NullPointerException.
     */
    public void setProappEnvOrder(Integer proappEnvOrder){
        this.proappEnvOrder = proappEnvOrder;
    }
    /** proappRemark comment: 应用描述 ph:String */
    public String getProappRemark(){
        return proappRemark;
    }
    public void setProappRemark(String proappRemark){
        this.proappRemark = proappRemark;
    }
    /** tenantCode comment: 租户ID ph:String */
    public String getTenantCode(){
        return tenantCode;
    }
    /**
     * The tenant code is a String even though its label says ID; it is stored and returned
     * unchanged.
     */
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }
    /** proappEnvOpenconf comment: 应用开通配置 ph:String */
    public String getProappEnvOpenconf(){
        return proappEnvOpenconf;
    }
    /**
     * The opening configuration is kept as one opaque string; this class does not parse it.
     */
    public void setProappEnvOpenconf(String proappEnvOpenconf){
        this.proappEnvOpenconf = proappEnvOpenconf;
    }

    /** proappEnvDes comment: APP描述第三方对接时用到 ph:String */
    public String getProappEnvDes(){
        return proappEnvDes;
    }
    public void setProappEnvDes(String proappEnvDes){
        this.proappEnvDes = proappEnvDes;
    }
    /** proappEnvLayout comment: 显示样式 ph:String */
    public String getProappEnvLayout(){
        return proappEnvLayout;
    }
    public void setProappEnvLayout(String proappEnvLayout){
        this.proappEnvLayout = proappEnvLayout;
    }
    /** proappEnvTheme comment: 主题色调 ph:String */
    public String getProappEnvTheme(){
        return proappEnvTheme;
    }
    public void setProappEnvTheme(String proappEnvTheme){
        this.proappEnvTheme = proappEnvTheme;
    }



    /** proappEnvNewver comment: 最新版本号 ph:String */
    public String getProappEnvNewver(){
        return proappEnvNewver;
    }
    /**
     * The latest and safe version numbers are both plain strings, so comparing them as text puts
     * "10" before "9".
     */
    public void setProappEnvNewver(String proappEnvNewver){
        this.proappEnvNewver = proappEnvNewver;
    }
    /** proappEnvVer comment: 安全版本号 ph:String */
    public String getProappEnvVer(){
        return proappEnvVer;
    }
    public void setProappEnvVer(String proappEnvVer){
        this.proappEnvVer = proappEnvVer;
    }

    public String getProappSort() {
        return proappSort;
    }

    /**
     * Stores the category code; going by the label, "0", "1" and "2" are the expected forms, but
     * any value is accepted.
     */
    public void setProappSort(String proappSort) {
        this.proappSort = proappSort;
    }
}
