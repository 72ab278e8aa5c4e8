/*
 * Holds one application record as a mutable bean of 38 private fields, each with a getter
 * returning the stored reference and a setter that overwrites it without validation. Several
 * fields share names with the API and router classes in this package, such as appmanageAppkey,
 * appmanageType, appmanageIcode and routerDire, but only values are kept, with no references to
 * those objects. No equals, hashCode or toString is declared, so instances compare by identity and
 * string conversion falls back to Object's class-name-and-hash form.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 应用
 */
public class AmAppmanage {

	/**
	 * Nullable Integer id; it is null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer appmanageId;
	private String appmanageName;
	private String appmanageIcode;
	private String appmanageAppkey;
	/**
	 * Stored and returned exactly as given, with no masking, hashing or encoding in this class;
	 * since no toString is declared, printing the object shows only the class name and hash code,
	 * not this value.
	 */
	private String appmanageSecretkey;
	private String appmanageType;
	private String appmanageFwtype;
	private String appmanageApptype;
	private String appmanageInproxy;
	private String appmanageOutproxy;
	/**
	 * The URL fields are plain Strings; nothing here parses them or checks their format, so
	 * malformed or empty text is kept as given.
	 */
	private String appmanageRouterinurl;
	private String appmanageApiinurl;
	private String appmanageRouterouturl;
	private String appmanageApiouturl;
	/**
	 * appmanagePicurl and appmanagePicpath are separate Strings; neither is derived from the
	 * other.
	 */
	private String appmanagePicurl;
	private String appmanagePicpath;
	private String appmanageExtappcode;
	private String userCode;
	private String appmanageTesturl;
	private String appmanagePicode;
	private String appmanageUrlsuffix;
	private String appmanageRicode;
	/**
	 * Integer with no default; unboxing it while null throws NullPointerException.
	 */
	private Integer appmanageSource;
	/**
	 * Kept apart from dataState; no method here copies dataState into it, so keeping the two
	 * consistent is up to callers.
	 */
	private Integer dataStateOld;
	private String appmanageCallurl;
	private String appmanageTestcallurl;
	/**
	 * Same field name as on AmAppapiRouter, AmAppapimng and AmAppapibak; this class does not pass
	 * its value on to those objects.
	 */
	private Integer routerDire;
	private String uid;
	private Integer royaltyType;
	/**
	 * Held as text, not a number, so any arithmetic needs parsing by the caller, and nothing here
	 * checks it against royaltyType.
	 */
	private String royaltyValue;
	private Integer platformType;
	/**
	 * memberCode and memberName are stored separately; setting one does not change the other.
	 */
	private String memberCode;
	private String memberName;
	/**
	 * Stored as given; nothing in this class filters by tenant, so any separation between tenants
	 * depends on the code that reads this value.
	 */
	private String tenantCode;
	/**
	 * Both Date fields keep the caller's object and return that same object, so mutating a
	 * returned Date changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAppmanageId() {
		return appmanageId;
	}

	public void setAppmanageId(Integer appmanageId) {
		this.appmanageId = appmanageId;
	}

	public String getAppmanageName() {
		return appmanageName;
	}

	public void setAppmanageName(String appmanageName) {
		this.appmanageName = appmanageName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getAppmanageSecretkey() {
		return appmanageSecretkey;
	}

	public void setAppmanageSecretkey(String appmanageSecretkey) {
		this.appmanageSecretkey = appmanageSecretkey;
	}

	public String getAppmanageType() {
		return appmanageType;
	}

	public void setAppmanageType(String appmanageType) {
		this.appmanageType = appmanageType;
	}

	public String getAppmanageFwtype() {
		return appmanageFwtype;
	}

	public void setAppmanageFwtype(String appmanageFwtype) {
		this.appmanageFwtype = appmanageFwtype;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getAppmanageInproxy() {
		return appmanageInproxy;
	}

	public void setAppmanageInproxy(String appmanageInproxy) {
		this.appmanageInproxy = appmanageInproxy;
	}

	public String getAppmanageOutproxy() {
		return appmanageOutproxy;
	}

	public void setAppmanageOutproxy(String appmanageOutproxy) {
		this.appmanageOutproxy = appmanageOutproxy;
	}

	public String getAppmanageRouterinurl() {
		return appmanageRouterinurl;
	}

	public void setAppmanageRouterinurl(String appmanageRouterinurl) {
		this.appmanageRouterinurl = appmanageRouterinurl;
	}

	public String getAppmanageApiinurl() {
		return appmanageApiinurl;
	}

	public void setAppmanageApiinurl(String appmanageApiinurl) {
		this.appmanageApiinurl = appmanageApiinurl;
	}

	public String getAppmanageRouterouturl() {
		return appmanageRouterouturl;
	}

	public void setAppmanageRouterouturl(String appmanageRouterouturl) {
		this.appmanageRouterouturl = appmanageRouterouturl;
	}

	public String getAppmanageApiouturl() {
		return appmanageApiouturl;
	}

	public void setAppmanageApiouturl(String appmanageApiouturl) {
		this.appmanageApiouturl = appmanageApiouturl;
	}

	public String getAppmanagePicurl() {
		return appmanagePicurl;
	}

	public void setAppmanagePicurl(String appmanagePicurl) {
		this.appmanagePicurl = appmanagePicurl;
	}

	public String getAppmanagePicpath() {
		return appmanagePicpath;
	}

	public void setAppmanagePicpath(String appmanagePicpath) {
		this.appmanagePicpath = appmanagePicpath;
	}

	public String getAppmanageExtappcode() {
		return appmanageExtappcode;
	}

	public void setAppmanageExtappcode(String appmanageExtappcode) {
		this.appmanageExtappcode = appmanageExtappcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageTesturl() {
		return appmanageTesturl;
	}

	public void setAppmanageTesturl(String appmanageTesturl) {
		this.appmanageTesturl = appmanageTesturl;
	}

	public String getAppmanagePicode() {
		return appmanagePicode;
	}

	public void setAppmanagePicode(String appmanagePicode) {
		this.appmanagePicode = appmanagePicode;
	}

	public String getAppmanageUrlsuffix() {
		return appmanageUrlsuffix;
	}

	public void setAppmanageUrlsuffix(String appmanageUrlsuffix) {
		this.appmanageUrlsuffix = appmanageUrlsuffix;
	}

	public String getAppmanageRicode() {
		return appmanageRicode;
	}

	public void setAppmanageRicode(String appmanageRicode) {
		this.appmanageRicode = appmanageRicode;
	}

	public Integer getAppmanageSource() {
		return appmanageSource;
	}

	public void setAppmanageSource(Integer appmanageSource) {
		this.appmanageSource = appmanageSource;
	}

	public Integer getDataStateOld() {
		return dataStateOld;
	}

	public void setDataStateOld(Integer dataStateOld) {
		this.dataStateOld = dataStateOld;
	}

	public String getAppmanageCallurl() {
		return appmanageCallurl;
	}

	public void setAppmanageCallurl(String appmanageCallurl) {
		this.appmanageCallurl = appmanageCallurl;
	}

	public String getAppmanageTestcallurl() {
		return appmanageTestcallurl;
	}

	public void setAppmanageTestcallurl(String appmanageTestcallurl) {
		this.appmanageTestcallurl = appmanageTestcallurl;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public Integer getRoyaltyType() {
		return royaltyType;
	}

	public void setRoyaltyType(Integer royaltyType) {
		this.royaltyType = royaltyType;
	}

	public String getRoyaltyValue() {
		return royaltyValue;
	}

	public void setRoyaltyValue(String royaltyValue) {
		this.royaltyValue = royaltyValue;
	}

	public Integer getPlatformType() {
		return platformType;
	}

	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Last setter; it accepts null, like every setter in this class.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
