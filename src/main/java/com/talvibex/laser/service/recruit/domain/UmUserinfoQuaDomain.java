/*
 * Holds one member qualification record as a plain serializable bean that extends BaseDomain. It
 * carries the qualification and member codes, the member name, a quality code, a key with three
 * value slots, five URL slots, a level, an app code and a tenant code. Every field except
 * userinfoQuaId carries a ColumnName label, and some labels repeat: "代码" is on two fields, "值" is
 * on three and "url" is on five. A label therefore does not point to a single field. The accessors
 * have no side effects, so calls can come in any order.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Each setter assigns its argument exactly as given, with no trimming, defaulting or checks. Null
 * and blank strings are kept as they are.
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable{
	/**
	 * 主键
	 */
    private Integer userinfoQuaId;
    /**
     * 会员资质编码
     */
    @ColumnName(value = "代码")
    private String userinfoQuaCode;
    /**
     * 会员代码
     */
    @ColumnName(value = "代码")
    private String userinfoCode;
    /**
     * 会员名称
     */
    @ColumnName(value = "会员名称")
    private String userinfoCompname;
    /**
     * 资质代码
     */
    @ColumnName(value = "资质代码英文编码")
    private String qualityCode;
    /**
     * 属性
     */
    @ColumnName(value = "属性")
    private String userinfoQuaKey;
    /**
     * 值
     */
    @ColumnName(value = "值")
    private String userinfoQuaVaule;
    
    /**
     * 值1
     */
    @ColumnName(value = "值")
    private String userinfoQuaVaule1;
    
    /**
     * 值2
     */
    @ColumnName(value = "值")
    private String userinfoQuaVaule2;
    /**
     * 地址
     */
    @ColumnName(value = "url")
    private String userinfoQuaUrl;
    /**
     * url1
     */
    @ColumnName(value = "url")
    private String userinfoQuaUrl1;
    
    /**
     * url2
     */
    @ColumnName(value = "url")
    private String userinfoQuaUrl2;
    /**
     * url3
     */
    @ColumnName(value = "url")
    private String userinfoQuaUrl3;
    /**
     * url4
     */
    @ColumnName(value = "url")
    private String userinfoQuaUrl4;
    /**
     * 会员等级
     */
    @ColumnName(value = "会员等级")
    private Integer userinfoQuaLevel;
    /**
     * The label "appcode" does not match the field name appmanageIcode, so neither one can be
     * worked out from the other.
     */
    @ColumnName(value = "appcode")
    private String appmanageIcode;
    /**
     * The tenant code has no default value and stays null until its setter runs.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;
	/**
	 * userinfoQuaId is the only field in this class without a ColumnName label.
	 */
	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}
	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}
	public String getUserinfoQuaCode() {
		return userinfoQuaCode;
	}
	public void setUserinfoQuaCode(String userinfoQuaCode) {
		this.userinfoQuaCode = userinfoQuaCode;
	}
	
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	public String getQualityCode() {
		return qualityCode;
	}
	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}
	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}
	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}
	/**
	 * The "Vaule" spelling is part of the getter and setter names, so renaming it also changes the
	 * bean property name that callers and reflection see.
	 */
	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}
	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}
	
	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}
	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}
	public String getUserinfoQuaVaule2() {
		return userinfoQuaVaule2;
	}
	public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
		this.userinfoQuaVaule2 = userinfoQuaVaule2;
	}
	/**
	 * This URL and the four numbered URL fields below all share the label "url", so only the field
	 * name tells them apart.
	 */
	public String getUserinfoQuaUrl() {
		return userinfoQuaUrl;
	}
	public void setUserinfoQuaUrl(String userinfoQuaUrl) {
		this.userinfoQuaUrl = userinfoQuaUrl;
	}
	
	public String getUserinfoQuaUrl1() {
		return userinfoQuaUrl1;
	}
	public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
		this.userinfoQuaUrl1 = userinfoQuaUrl1;
	}
	public String getUserinfoQuaUrl2() {
		return userinfoQuaUrl2;
	}
	public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
		this.userinfoQuaUrl2 = userinfoQuaUrl2;
	}
	public String getUserinfoQuaUrl3() {
		return userinfoQuaUrl3;
	}
	public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
		this.userinfoQuaUrl3 = userinfoQuaUrl3;
	}
	public String getUserinfoQuaUrl4() {
		return userinfoQuaUrl4;
	}
	public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
		this.userinfoQuaUrl4 = userinfoQuaUrl4;
	}
	/**
	 * The level is an Integer, so an unset level reads as null rather than 0. Unboxing it into an
	 * int without a null check throws a NullPointerException.
	 */
	public Integer getUserinfoQuaLevel() {
		return userinfoQuaLevel;
	}
	public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
		this.userinfoQuaLevel = userinfoQuaLevel;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
