/*
 * Holds one supplementary record tied to an application as plain fields with getters and setters:
 * linking codes, a member name, a key with three value slots, five URL slots, a level, an app code
 * and a tenant code. Each setter stores its argument as given, with no checks or conversion, and
 * each getter returns that same reference, so a null goes in and comes back unchanged. No accessor
 * reads or changes any other field, so calls may come in any order. Because it implements
 * Serializable, every field shown here is part of its serialized form.
 */
package com.talvibex.laser.service.openapi.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员申请信息附属表 Domain
 */
public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable{

	/**
	 * A fixed identifier lets serialized copies load back only while this number stays the same;
	 * changing it makes older serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 565738373185412497L;

	/** userinfoapply_qua_id */
    private Integer userinfoapplyQuaId;

    /** 代码 */
    @ColumnName("代码")
    private String userinfoapplyQuaCode;
    
    /** 代码 */
    @ColumnName("代码")
    private String userinfoapplyCode;

    /** 代码 */
    @ColumnName("代码")
    private String userinfoCode;
    
    /** 会员名称 */
    @ColumnName("会员名称")
    private String userinfoCompname;

    /** 属性 */
    @ColumnName("属性")
    private String userinfoapplyQuaKey;

    /** 值 */
    @ColumnName("值")
    private String userinfoapplyQuaVaule;

    /** 值 */
    @ColumnName("值")
    private String userinfoapplyQuaVaule1;

    /** 值 */
    @ColumnName("值")
    private String userinfoapplyQuaVaule2;
    
    /** url */
    @ColumnName("url")
    private String userinfoapplyQuaUrl;

    /** url */
    @ColumnName("url")
    private String userinfoapplyQuaUrl1;

    /** url */
    @ColumnName("url")
    private String userinfoapplyQuaUrl2;

    /** url */
    @ColumnName("url")
    private String userinfoapplyQuaUrl3;

    /** url */
    @ColumnName("url")
    private String userinfoapplyQuaUrl4;
    
    /** 会员等级 */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;
    
    /** appcode */
    @ColumnName("appcode")
	private String appmanageIcode;
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * The id is a boxed Integer, so it is null until set rather than defaulting to zero as an int
     * field would.
     */
    public Integer getUserinfoapplyQuaId() {
        return userinfoapplyQuaId;
    }

    public void setUserinfoapplyQuaId(Integer userinfoapplyQuaId) {
        this.userinfoapplyQuaId = userinfoapplyQuaId;
    }

    public String getUserinfoapplyQuaCode() {
        return userinfoapplyQuaCode;
    }

    public void setUserinfoapplyQuaCode(String userinfoapplyQuaCode) {
        this.userinfoapplyQuaCode = userinfoapplyQuaCode;
    }

    /**
     * The application code is stored independently of the record's own code and the member code;
     * nothing here checks that they match.
     */
    public String getUserinfoapplyCode() {
        return userinfoapplyCode;
    }

    public void setUserinfoapplyCode(String userinfoapplyCode) {
        this.userinfoapplyCode = userinfoapplyCode;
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

    public String getUserinfoapplyQuaKey() {
        return userinfoapplyQuaKey;
    }

    public void setUserinfoapplyQuaKey(String userinfoapplyQuaKey) {
        this.userinfoapplyQuaKey = userinfoapplyQuaKey;
    }

    /**
     * The three value fields are separate slots; setting one leaves the other two untouched, and
     * the getter names keep the Vaule spelling used by the fields.
     */
    public String getUserinfoapplyQuaVaule() {
        return userinfoapplyQuaVaule;
    }

    public void setUserinfoapplyQuaVaule(String userinfoapplyQuaVaule) {
        this.userinfoapplyQuaVaule = userinfoapplyQuaVaule;
    }

    /**
     * A second value slot, null until its setter is called.
     */
    public String getUserinfoapplyQuaVaule1() {
        return userinfoapplyQuaVaule1;
    }

    public void setUserinfoapplyQuaVaule1(String userinfoapplyQuaVaule1) {
        this.userinfoapplyQuaVaule1 = userinfoapplyQuaVaule1;
    }

    public String getUserinfoapplyQuaVaule2() {
        return userinfoapplyQuaVaule2;
    }

    public void setUserinfoapplyQuaVaule2(String userinfoapplyQuaVaule2) {
        this.userinfoapplyQuaVaule2 = userinfoapplyQuaVaule2;
    }

    /**
     * The five URL fields are independent slots with no ordering rule, so the third can be filled
     * while the first stays null.
     */
    public String getUserinfoapplyQuaUrl() {
        return userinfoapplyQuaUrl;
    }

    public void setUserinfoapplyQuaUrl(String userinfoapplyQuaUrl) {
        this.userinfoapplyQuaUrl = userinfoapplyQuaUrl;
    }

    public String getUserinfoapplyQuaUrl1() {
        return userinfoapplyQuaUrl1;
    }

    public void setUserinfoapplyQuaUrl1(String userinfoapplyQuaUrl1) {
        this.userinfoapplyQuaUrl1 = userinfoapplyQuaUrl1;
    }

    public String getUserinfoapplyQuaUrl2() {
        return userinfoapplyQuaUrl2;
    }

    public void setUserinfoapplyQuaUrl2(String userinfoapplyQuaUrl2) {
        this.userinfoapplyQuaUrl2 = userinfoapplyQuaUrl2;
    }

    public String getUserinfoapplyQuaUrl3() {
        return userinfoapplyQuaUrl3;
    }

    public void setUserinfoapplyQuaUrl3(String userinfoapplyQuaUrl3) {
        this.userinfoapplyQuaUrl3 = userinfoapplyQuaUrl3;
    }

    /**
     * The last URL slot, stored as any string without format checks.
     */
    public String getUserinfoapplyQuaUrl4() {
        return userinfoapplyQuaUrl4;
    }

    public void setUserinfoapplyQuaUrl4(String userinfoapplyQuaUrl4) {
        this.userinfoapplyQuaUrl4 = userinfoapplyQuaUrl4;
    }

    /**
     * The level is a boxed Integer; a caller that unboxes an unset level to an int gets a
     * NullPointerException.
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

	/**
	 * The tenant code is kept as a plain string, with no trimming or check for an empty value.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
