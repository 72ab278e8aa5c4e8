/*
 * Mutable data holder of app-manage properties, with a getter and setter for each field and no
 * other logic. Most String setters trim surrounding whitespace and keep null as null, so a value
 * read back can differ from the one passed in. The setters for appmanageExtappcode,
 * appmanageCallurl, appmanageTestcallurl, uid and royaltyValue store the argument as given.
 * Integer and Date fields use boxed or reference types, so every field reads as null until its
 * setter is called.
 */
package com.talvibex.laser.html.controller.bean;

import java.util.Date;

public class AmAppmanage {
    /**
     * Boxed Integer, so it is null until set rather than 0, and the getter can return null.
     */
    private Integer appmanageId;

    private String appmanageName;

    private String appmanageIcode;

    private String appmanageAppkey;

    /**
     * Its setter only trims the value; no masking or encoding is done in this class.
     */
    private String appmanageSecretkey;

    private String appmanageType;

    private String appmanageFwtype;

    private String appmanageApptype;

    private String appmanageInproxy;

    private String appmanageOutproxy;

    private String appmanageRouterinurl;

    private String appmanageApiinurl;

    private String appmanageRouterouturl;

    private String appmanageApiouturl;

    private String appmanagePicurl;

    private String appmanagePicpath;

    private String appmanageExtappcode;

    /**
     * Date is mutable and the setter keeps the caller's object, so later changes to that Date show
     * through getGmtCreate.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String userCode;

    private Integer dataState;

    private String appmanageTesturl;

    private String appmanagePicode;

    private String appmanageUrlsuffix;

    private String appmanageRicode;

    private Integer appmanageSource;

    /**
     * Set only through setDataStateOld; nothing in this class relates it to dataState.
     */
    private Integer dataStateOld;

    private String appmanageCallurl;

    private String appmanageTestcallurl;
    
    /**
     * Declared apart from the other fields but handled the same way: a plain get and set, null
     * until set.
     */
    private Integer routerDire;
    
    private String uid;
    //版税类型
	private Integer royaltyType;
	//版税值
	private String royaltyValue;
	//平台类型
    private Integer platformType;
    //租户编号
    private String tenantCode;
    
    
    
    public Integer getRouterDire() {
		return routerDire;
	}

	/**
	 * Stores the value unchanged; there is no range check on the Integer.
	 */
	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getAppmanageCallurl() {
		return appmanageCallurl;
	}

	/**
	 * Unlike most String setters here, this one keeps leading and trailing whitespace.
	 */
	public void setAppmanageCallurl(String appmanageCallurl) {
		this.appmanageCallurl = appmanageCallurl;
	}

	public String getAppmanageTestcallurl() {
		return appmanageTestcallurl;
	}

	/**
	 * Also stored untrimmed, so " x " reads back as " x ".
	 */
	public void setAppmanageTestcallurl(String appmanageTestcallurl) {
		this.appmanageTestcallurl = appmanageTestcallurl;
	}

	public Integer getAppmanageId() {
        return appmanageId;
    }

    public void setAppmanageId(Integer appmanageId) {
        // Any Integer is accepted, including null and negative values.
        this.appmanageId = appmanageId;
    }

    public String getAppmanageName() {
        return appmanageName;
    }

    public void setAppmanageName(String appmanageName) {
        // Trims on the way in: " demo app " is stored as "demo app", an all-space value becomes
        // "", and null stays null.
        this.appmanageName = appmanageName == null ? null : appmanageName.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // Same null-safe trim as the other String setters.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey == null ? null : appmanageAppkey.trim();
    }

    public String getAppmanageSecretkey() {
        return appmanageSecretkey;
    }

    public void setAppmanageSecretkey(String appmanageSecretkey) {
        // Trimmed like the others, so whitespace around the key is dropped before it is stored.
        this.appmanageSecretkey = appmanageSecretkey == null ? null : appmanageSecretkey.trim();
    }

    public String getAppmanageType() {
        return appmanageType;
    }

    public void setAppmanageType(String appmanageType) {
        // Because of the trim, a stored type never has surrounding spaces.
        this.appmanageType = appmanageType == null ? null : appmanageType.trim();
    }

    public String getAppmanageFwtype() {
        return appmanageFwtype;
    }

    public void setAppmanageFwtype(String appmanageFwtype) {
        this.appmanageFwtype = appmanageFwtype == null ? null : appmanageFwtype.trim();
    }

    public String getAppmanageApptype() {
        return appmanageApptype;
    }

    public void setAppmanageApptype(String appmanageApptype) {
        this.appmanageApptype = appmanageApptype == null ? null : appmanageApptype.trim();
    }

    public String getAppmanageInproxy() {
        return appmanageInproxy;
    }

    public void setAppmanageInproxy(String appmanageInproxy) {
        this.appmanageInproxy = appmanageInproxy == null ? null : appmanageInproxy.trim();
    }

    public String getAppmanageOutproxy() {
        return appmanageOutproxy;
    }

    public void setAppmanageOutproxy(String appmanageOutproxy) {
        this.appmanageOutproxy = appmanageOutproxy == null ? null : appmanageOutproxy.trim();
    }

    public String getAppmanageRouterinurl() {
        return appmanageRouterinurl;
    }

    public void setAppmanageRouterinurl(String appmanageRouterinurl) {
        // Trims only the ends; whitespace inside the value is kept.
        this.appmanageRouterinurl = appmanageRouterinurl == null ? null : appmanageRouterinurl.trim();
    }

    public String getAppmanageApiinurl() {
        return appmanageApiinurl;
    }

    public void setAppmanageApiinurl(String appmanageApiinurl) {
        this.appmanageApiinurl = appmanageApiinurl == null ? null : appmanageApiinurl.trim();
    }

    public String getAppmanageRouterouturl() {
        return appmanageRouterouturl;
    }

    public void setAppmanageRouterouturl(String appmanageRouterouturl) {
        this.appmanageRouterouturl = appmanageRouterouturl == null ? null : appmanageRouterouturl.trim();
    }

    public String getAppmanageApiouturl() {
        return appmanageApiouturl;
    }

    public void setAppmanageApiouturl(String appmanageApiouturl) {
        this.appmanageApiouturl = appmanageApiouturl == null ? null : appmanageApiouturl.trim();
    }

    public String getAppmanagePicurl() {
        return appmanagePicurl;
    }

    public void setAppmanagePicurl(String appmanagePicurl) {
        this.appmanagePicurl = appmanagePicurl == null ? null : appmanagePicurl.trim();
    }

    public String getAppmanagePicpath() {
        return appmanagePicpath;
    }

    public void setAppmanagePicpath(String appmanagePicpath) {
        this.appmanagePicpath = appmanagePicpath == null ? null : appmanagePicpath.trim();
    }

    public String getAppmanageExtappcode() {
        return appmanageExtappcode;
    }

    public void setAppmanageExtappcode(String appmanageExtappcode) {
        // Stores the argument as given, without trimming, unlike the String setters around it.
        this.appmanageExtappcode = appmanageExtappcode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the passed reference; passing null clears the value.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Keeps the reference in the same way as setGmtCreate.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // An all-whitespace memo becomes the empty string, not null.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        // userCode is trimmed, so " u1 " and "u1" are stored alike.
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Independent of dataStateOld; setting one leaves the other as it was.
        this.dataState = dataState;
    }

    public String getAppmanageTesturl() {
        return appmanageTesturl;
    }

    public void setAppmanageTesturl(String appmanageTesturl) {
        // The test URL is trimmed at the ends like the other URL fields; only the two call URLs
        // are not.
        this.appmanageTesturl = appmanageTesturl == null ? null : appmanageTesturl.trim();
    }

    public String getAppmanagePicode() {
        return appmanagePicode;
    }

    public void setAppmanagePicode(String appmanagePicode) {
        this.appmanagePicode = appmanagePicode == null ? null : appmanagePicode.trim();
    }

    public String getAppmanageUrlsuffix() {
        return appmanageUrlsuffix;
    }

    public void setAppmanageUrlsuffix(String appmanageUrlsuffix) {
        // Trimmed, so " .html " would be stored as ".html".
        this.appmanageUrlsuffix = appmanageUrlsuffix == null ? null : appmanageUrlsuffix.trim();
    }

    public String getAppmanageRicode() {
        return appmanageRicode;
    }

    public void setAppmanageRicode(String appmanageRicode) {
        this.appmanageRicode = appmanageRicode == null ? null : appmanageRicode.trim();
    }

    public Integer getAppmanageSource() {
        return appmanageSource;
    }

    public void setAppmanageSource(Integer appmanageSource) {
        // Boxed Integer stored as given; null is allowed.
        this.appmanageSource = appmanageSource;
    }

    public Integer getDataStateOld() {
        return dataStateOld;
    }

    public void setDataStateOld(Integer dataStateOld) {
        this.dataStateOld = dataStateOld;
    }

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		// uid is stored untrimmed, unlike tenantCode and userCode.
		this.uid = uid;
	}

	public Integer getRoyaltyType() {
		return royaltyType;
	}

	public void setRoyaltyType(Integer royaltyType) {
		// Integer stored unchanged; no check of allowed values happens here.
		this.royaltyType = royaltyType;
	}

	public String getRoyaltyValue() {
		return royaltyValue;
	}

	public void setRoyaltyValue(String royaltyValue) {
		// Held as a String rather than a number and stored untrimmed; no parsing happens in this
		// class.
		this.royaltyValue = royaltyValue;
	}

	public Integer getPlatformType() {
		return platformType;
	}

	public void setPlatformType(Integer platformType) {
		// Stored as given, null included.
		this.platformType = platformType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Null-safe trim, as with userCode and memo.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
    
    
}
