/*
 * Carries the same fields as AmAppwarDomain, with the same names, types and order, but as a
 * separate class that extends BaseDomain directly rather than AmAppwarDomain. Because the two are
 * unrelated types, one cannot be passed where the other is expected, and moving data between them
 * needs field-by-field copying by the caller. Each field has a getter and a setter that only read
 * or assign it. AmAppwarProReDomain extends this class with audit fields.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * （入参）
 */
public class AmAppwarProDomain extends BaseDomain implements Serializable {

	/**
	 * Serialized instances of this class and of AmAppwarDomain are not interchangeable, because
	 * the stream records both the class name and this identifier.
	 */
	private static final long serialVersionUID = 1427472392318288571L;

	/**
	 * appwarId starts as null. Code that unboxes it, or uses it as a key, must handle the unset
	 * case.
	 */
	private Integer appwarId;
	private String appwarName;
	private String appwarIcode;
	private String appwarAppkey;
	/**
	 * appwarAppkey and appwarSecretkey are returned as the same String references that were set,
	 * with no trimming or format check.
	 */
	private String appwarSecretkey;
	private String appwarType;
	private String appwarFwtype;
	private String appwarApptype;
	private String appwarIp;
	private String appwarVirip;
	/**
	 * appwarPort is held as text, so "8080" and "08080" are different values here, and no range or
	 * digit check is applied.
	 */
	private String appwarPort;
	private String appwarContext;
	private String appwarDomain;
	private String appwarTestdomain;
	/**
	 * appwarUuid is not generated by this class; it stays null until a caller supplies it.
	 */
	private String appwarUuid;
	private String appwarHealthy;
	private String appwarHealthyrest;
	private String appwarPicurl;
	private String appwarPicpath;
	/**
	 * routerDire and envType accept any int value or null, because this class applies no range
	 * check to these codes.
	 */
	private Integer routerDire;
	private String appwarPicode;
	private String appwarPappkey;
	private String memberCode;
	private String memberName;
	private String userName;
	private String userCode;
	/**
	 * dataStateOld is never updated by this class. It holds only what a caller sets through
	 * setDataStateOld.
	 */
	private Integer dataStateOld;
	private String tenantCode;
	/**
	 * appwarHomepage is stored independently of appwarDomain and appwarContext. No URL is
	 * assembled from them here.
	 */
	private String appwarHomepage;
	private Integer envType;

	public Integer getAppwarId() {
		return appwarId;
	}

	public void setAppwarId(Integer appwarId) {
		this.appwarId = appwarId;
	}

	public String getAppwarName() {
		return appwarName;
	}

	public void setAppwarName(String appwarName) {
		this.appwarName = appwarName;
	}

	public String getAppwarIcode() {
		return appwarIcode;
	}

	public void setAppwarIcode(String appwarIcode) {
		this.appwarIcode = appwarIcode;
	}

	public String getAppwarAppkey() {
		return appwarAppkey;
	}

	public void setAppwarAppkey(String appwarAppkey) {
		this.appwarAppkey = appwarAppkey;
	}

	public String getAppwarSecretkey() {
		return appwarSecretkey;
	}

	public void setAppwarSecretkey(String appwarSecretkey) {
		this.appwarSecretkey = appwarSecretkey;
	}

	public String getAppwarType() {
		return appwarType;
	}

	public void setAppwarType(String appwarType) {
		this.appwarType = appwarType;
	}

	public String getAppwarFwtype() {
		return appwarFwtype;
	}

	public void setAppwarFwtype(String appwarFwtype) {
		this.appwarFwtype = appwarFwtype;
	}

	public String getAppwarApptype() {
		return appwarApptype;
	}

	public void setAppwarApptype(String appwarApptype) {
		this.appwarApptype = appwarApptype;
	}

	public String getAppwarIp() {
		return appwarIp;
	}

	public void setAppwarIp(String appwarIp) {
		this.appwarIp = appwarIp;
	}

	public String getAppwarVirip() {
		return appwarVirip;
	}

	public void setAppwarVirip(String appwarVirip) {
		this.appwarVirip = appwarVirip;
	}

	public String getAppwarPort() {
		return appwarPort;
	}

	public void setAppwarPort(String appwarPort) {
		this.appwarPort = appwarPort;
	}

	public String getAppwarContext() {
		return appwarContext;
	}

	public void setAppwarContext(String appwarContext) {
		this.appwarContext = appwarContext;
	}

	public String getAppwarDomain() {
		return appwarDomain;
	}

	public void setAppwarDomain(String appwarDomain) {
		this.appwarDomain = appwarDomain;
	}

	public String getAppwarTestdomain() {
		return appwarTestdomain;
	}

	public void setAppwarTestdomain(String appwarTestdomain) {
		this.appwarTestdomain = appwarTestdomain;
	}

	public String getAppwarUuid() {
		return appwarUuid;
	}

	public void setAppwarUuid(String appwarUuid) {
		this.appwarUuid = appwarUuid;
	}

	public String getAppwarHealthy() {
		return appwarHealthy;
	}

	public void setAppwarHealthy(String appwarHealthy) {
		this.appwarHealthy = appwarHealthy;
	}

	public String getAppwarHealthyrest() {
		return appwarHealthyrest;
	}

	public void setAppwarHealthyrest(String appwarHealthyrest) {
		this.appwarHealthyrest = appwarHealthyrest;
	}

	public String getAppwarPicurl() {
		return appwarPicurl;
	}

	public void setAppwarPicurl(String appwarPicurl) {
		this.appwarPicurl = appwarPicurl;
	}

	public String getAppwarPicpath() {
		return appwarPicpath;
	}

	public void setAppwarPicpath(String appwarPicpath) {
		this.appwarPicpath = appwarPicpath;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getAppwarPicode() {
		return appwarPicode;
	}

	public void setAppwarPicode(String appwarPicode) {
		this.appwarPicode = appwarPicode;
	}

	public String getAppwarPappkey() {
		return appwarPappkey;
	}

	public void setAppwarPappkey(String appwarPappkey) {
		this.appwarPappkey = appwarPappkey;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getDataStateOld() {
		return dataStateOld;
	}

	public void setDataStateOld(Integer dataStateOld) {
		this.dataStateOld = dataStateOld;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppwarHomepage() {
		return appwarHomepage;
	}

	public void setAppwarHomepage(String appwarHomepage) {
		this.appwarHomepage = appwarHomepage;
	}

	/**
	 * Returns the boxed value, which may be null, so callers should compare it with equals rather
	 * than unboxing it.
	 */
	public Integer getEnvType() {
		return envType;
	}

	public void setEnvType(Integer envType) {
		this.envType = envType;
	}
}
