/*
 * Holds one qualification record as a plain mutable bean: an integer id, several string codes, a
 * company name, a key with three value slots, five URL slots, an integer level, and app and tenant
 * codes. Every field is private and is read and written only through its own getter and setter,
 * which store and return the reference as given with no checks, trimming or defaults. It extends
 * BaseDomain and implements Serializable, and its fixed serialVersionUID keeps serialized forms
 * compatible as long as that value is left unchanged.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -1500357544527465043L;

    private Integer userinfoQuaId;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String userinfoQuaCode;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String userinfoCode;

    /**
     * 会员名称
     */
    @ColumnName("会员名称")
    private String userinfoCompname;

	/**
	 * 资质代码英文编码
	 */
	@ColumnName("资质代码英文编码")
	private String qualityCode;

    /**
     * 属性
     */
    @ColumnName("属性")
    private String userinfoQuaKey;

    /**
     * 值
     */
    @ColumnName("值")
    private String userinfoQuaVaule;

    /**
     * 值
     */
    @ColumnName("值")
    private String userinfoQuaVaule1;

    /**
     * 值
     */
    @ColumnName("值")
    private String userinfoQuaVaule2;

    /**
     * url
     */
    @ColumnName("url")
    private String userinfoQuaUrl;

    /**
     * url
     */
    @ColumnName("url")
    private String userinfoQuaUrl1;

    /**
     * url
     */
    @ColumnName("url")
    private String userinfoQuaUrl2;

    /**
     * url
     */
    @ColumnName("url")
    private String userinfoQuaUrl3;

    /**
     * url
     */
    @ColumnName("url")
    private String userinfoQuaUrl4;

    /**
     * 会员等级
     */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;

    /**
     * 统驭码
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    /**
     * 代码
     * @return userinfoQuaCode
     */
    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    /**
     * 代码
     * @param userinfoQuaCode
     */
    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode;
    }

    /**
     * 代码
     * @return userinfoCode
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    /**
     * 代码
     * @param userinfoCode
     */
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    /**
     * 会员名称
     * @return userinfoCompname
     */
    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    /**
     * 会员名称
     * @param userinfoCompname
     */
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
     * 属性
     * @param userinfoQuaKey
     */
    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    /**
     * 值
     * @return userinfoQuaVaule
     */
    public String getUserinfoQuaVaule() {
        // The getter and setter names spell the field name exactly, so the JavaBeans property name
        // is userinfoQuaVaule. Any code that reads or writes this value by property name must use
        // that spelling, and the same holds for the 1 and 2 variants below.
        return userinfoQuaVaule;
    }

    /**
     * 值
     * @param userinfoQuaVaule
     */
    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    /**
     * 值
     * @return userinfoQuaVaule1
     */
    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    /**
     * 值
     * @param userinfoQuaVaule1
     */
    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
    }

    /**
     * 值
     * @return userinfoQuaVaule2
     */
    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    /**
     * 值
     * @param userinfoQuaVaule2
     */
    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2;
    }

    /**
     * url
     * @return userinfoQuaUrl
     */
    public String getUserinfoQuaUrl() {
        // The five URL fields are independent slots. Nothing here fills them in order or requires
        // an earlier slot before a later one, so any of them may be null.
        return userinfoQuaUrl;
    }

    /**
     * url
     * @param userinfoQuaUrl
     */
    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
    }

    /**
     * url
     * @return userinfoQuaUrl1
     */
    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    /**
     * url
     * @param userinfoQuaUrl1
     */
    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1;
    }

    /**
     * url
     * @return userinfoQuaUrl2
     */
    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    /**
     * url
     * @param userinfoQuaUrl2
     */
    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2;
    }

    /**
     * url
     * @return userinfoQuaUrl3
     */
    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }

    /**
     * url
     * @param userinfoQuaUrl3
     */
    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3;
    }

    /**
     * url
     * @return userinfoQuaUrl4
     */
    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    /**
     * url
     * @param userinfoQuaUrl4
     */
    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4;
    }

    /**
     * 会员等级
     * @return userinfoQuaLevel
     */
    public Integer getUserinfoQuaLevel() {
        // Returns the stored Integer. Auto-unboxing it to int when no level was set throws
        // NullPointerException, so callers need a null check first.
        return userinfoQuaLevel;
    }

    /**
     * 会员等级
     * @param userinfoQuaLevel
     */
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    /**
     * 统驭码
     * @return appmanageIcode
     */
    public String getAppmanageIcode() {
        // The field's @ColumnName label is appcode, which is not the same text as the javadoc
        // above.
        return appmanageIcode;
    }

    /**
     * 统驭码
     * @param appmanageIcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 租户ID
     * @return tenantCode
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户ID
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        // Stores the tenant code exactly as passed, so a null or empty value is kept, because no
        // setter in this class validates its input.
        this.tenantCode = tenantCode;
    }
}
