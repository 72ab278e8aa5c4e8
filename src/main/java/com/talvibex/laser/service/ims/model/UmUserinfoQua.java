/*
 * Holds one member qualification record as a mutable bean: member code and company name, a
 * qualification code and key, three value fields, five document fields, a level, an app code and a
 * tenant code. It extends BaseDomain and is Serializable. Each field has a plain getter and setter
 * that store and return the value unchanged. Nulls pass through and fields never update one
 * another.
 */
package com.talvibex.laser.service.ims.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQua extends BaseDomain implements Serializable {
	
	/**
	 * Fixed serialization stream version; altering it breaks deserializing instances written with
	 * the current value.
	 */
	private static final long serialVersionUID = -1172589328029925956L;
	
	/** 主键 */
    private Integer userinfoQuaId ;
    
    /** 代码 */
    @ColumnName("代码")
    private String userinfoQuaCode ;
    
    /** 代码 */
    @ColumnName("代码")
    private String userinfoCode ;
    
    /** 会员名称 */
    @ColumnName("会员名称")
    private String userinfoCompname ;
    
    /** 资质代码英文编码 */
    @ColumnName("资质代码英文编码")
    private String qualityCode ;
    
    /** 资质,多个用,分割 */
    @ColumnName("资质,多个用,分割")
    private String userinfoQuaKey ;
    
    /** 联系人 */
    @ColumnName("联系人")
    private String userinfoQuaVaule ;
    
    /** 联系人手机号 */
    @ColumnName("联系人手机号")
    private String userinfoQuaVaule1 ;
    
    /** 联系人QQ */
    @ColumnName("联系人QQ")
    private String userinfoQuaVaule2 ;
    
    /** 证件号 */
    @ColumnName("证件号")
    private String userinfoQuaUrl ;
    
    /** 证件号1 */
    @ColumnName("证件号1")
    private String userinfoQuaUrl1 ;
    
    /** 证件号2 */
    @ColumnName("证件号2")
    private String userinfoQuaUrl2 ;
    
    /** 证件号3 */
    @ColumnName("证件号2")
    private String userinfoQuaUrl3 ;
    
    /** 证件号4 */
    @ColumnName("证件号2")
    private String userinfoQuaUrl4 ;
    
    /** 会员等级 */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel ;
    
    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode ;
    
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode ;
    

	
	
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
