/*
 * Holds one record of certificate numbers and URLs, company names, partner and company types, fax
 * and website as independent mutable properties. Values enter only through setters and leave only
 * through getters, with no checks on format, so a URL field accepts any String or null. Every
 * field starts null; no constructor, equality or derived value is defined.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoapplyNew {
	private String appmanageIcode;
	/**
	 * companyType, partnerType and userinfoType are Integers rather than ints, so unset values
	 * read as null and fail with NullPointerException if unboxed.
	 */
	private Integer companyType;
	private Integer dataState;
	private String fax;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * partnerCode is a String while partnerType is an Integer; the two are set separately.
	 */
	private String partnerCode;
	private Integer partnerType;
	private String tenantCode;
	/**
	 * The Cert, Cert1 and Cert2 groups each pair a number with a URL; the six fields are separate,
	 * so updating a number does not clear or change its URL.
	 */
	private String userinfoCert1No;
	private String userinfoCert1Url;
	private String userinfoCert2No;
	private String userinfoCert2Url;
	private String userinfoCertNo;
	/**
	 * URLs are held as plain Strings and are never parsed or validated in this class, so a
	 * malformed value is returned exactly as it was set.
	 */
	private String userinfoCertUrl;
	private String userinfoCoid;
	private String userinfoCompname;
	/**
	 * userinfoCorp, userinfoCompname and userinfoCoid are three separate Strings with no link
	 * between them.
	 */
	private String userinfoCorp;
	private String userinfoOpcode1;
	private String userinfoTaun;
	private Integer userinfoType;
	private String userinfoUcode;
	private String userinfoapplyNewCode;
	/**
	 * The Integer id and the String code above are independent; nothing keeps them in step.
	 */
	private Integer userinfoapplyNewId;
	private String webSiteUrl;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference itself, so later changes to that Date object show through
	 * getGmtCreate.
	 */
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

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public Integer getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	/**
	 * The unnumbered cert number accessors are distinct from the Cert1 and Cert2 pairs; a caller
	 * mixing up the names reads the wrong field without any error.
	 */
	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

	public String getUserinfoapplyNewCode() {
		return userinfoapplyNewCode;
	}

	public void setUserinfoapplyNewCode(String userinfoapplyNewCode) {
		this.userinfoapplyNewCode = userinfoapplyNewCode;
	}

	public Integer getUserinfoapplyNewId() {
		return userinfoapplyNewId;
	}

	public void setUserinfoapplyNewId(Integer userinfoapplyNewId) {
		this.userinfoapplyNewId = userinfoapplyNewId;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	/**
	 * Stores the website string as given; no trimming, scheme check or normalisation takes place.
	 */
	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
}
