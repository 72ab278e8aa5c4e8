/*
 * Holds one member-qualification record as plain mutable state: an id, member and qualification
 * codes, three contact values, five certificate values, a level, an application code and a tenant
 * code. Nothing is computed. Every field is read and written only through its own getter and
 * setter pair, and every field except the id carries a @ColumnName label.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Every field starts as null, including the two Integer fields, so callers must treat null as
 * unset rather than zero. No setter checks or trims its argument; each one assigns it directly.
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version for the Serializable contract. Changing it makes instances
	 * serialized under the old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -1172589328029925956L;

    /** userinfoQuaId id */
    private Integer userinfoQuaId;
    
    /** 会员资质代码 userinfoQuaCode */
    @ColumnName("代码")
    private String userinfoQuaCode;

    /** 会员代码 userinfoCode */
    @ColumnName("代码")
    private String userinfoCode;

    /** 会员名称 userinfoCompname */
    @ColumnName("会员名称")
    private String userinfoCompname;

    /** 资质代码英文编码 qualityCode */
    @ColumnName("资质代码英文编码")
    private String qualityCode;

    /** 资质,多个用,分割 userinfoQuaKey */
    @ColumnName("资质,多个用,分割")
    private String userinfoQuaKey;

	/** 联系人 userinfoQuaVaule */
    @ColumnName("联系人")
    private String userinfoQuaVaule;

    /** 联系人手机号 userinfoQuaVaule1 */
    @ColumnName("联系人手机号")
    private String userinfoQuaVaule1;

    /** 联系人QQ userinfoQuaVaule2 */
    @ColumnName("联系人QQ")
    private String userinfoQuaVaule2;

    /** 证件号 userinfoQuaUrl */
    @ColumnName("证件号")
    private String userinfoQuaUrl;

    /** 证件号1 userinfoQuaUrl1 */
    @ColumnName("证件号1")
    private String userinfoQuaUrl1;

    /** 证件号2 userinfoQuaUrl2 */
    @ColumnName("证件号2")
    private String userinfoQuaUrl2;
    
    /** 证件号3 userinfoQuaUrl3 */
    @ColumnName("证件号3")
    private String userinfoQuaUrl3;
    
    /** 证件号4 userinfoQuaUrl4 */
    @ColumnName("证件号4")
    private String userinfoQuaUrl4;

    
    /** 会员等级 userinfoQuaLevel */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;

    /** 系统应用编码 appmanageIcode */
    @ColumnName("appcode")
    private String appmanageIcode;
    
    /** 租户ID tenantCode */
    @ColumnName("租户ID")
    private String tenantCode;
	
    /**
     * The Url3 and Url4 accessors come first only in source order; they behave the same as the
     * other certificate accessors.
     */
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

	/**
	 * The key is stored as one raw string. The setter does not check the comma-separated format,
	 * and splitting it is left to the caller.
	 */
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

	/**
	 * The level is an Integer, so unboxing a null result into an int throws NullPointerException.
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

	/**
	 * The tenant code is stored as given, whether it is null, empty or any other string.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
