/*
 * Holds a user-information record as a mutable Serializable bean made only of String properties,
 * each read and written by a plain getter and setter with no validation, trimming or defaults.
 * Many of its properties mirror CtCustrelDomain fields with a userinfo prefix in place of custrel
 * (type, tel, corp, email, phone, certificate numbers and URLs), but no code here maps one bean
 * onto the other, so any copying between them happens in callers.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class UmUserinfo extends BaseDomain implements Serializable {
	/**
	 * The fixed serial version keeps older serialized instances readable after fields are added,
	 * which then read back as null; retyping a field breaks that.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Because every property is a String, empty strings and null are both accepted and stay
	 * distinct; nothing here turns one into the other.
	 */
	private String userinfoQuality;
	private String userinfoCert1Url;
	/**
	 * userinfoCode, companyCode and tenantCode also appear in CtCustrelDomain, and keeping their
	 * values matched across the two beans is left to callers.
	 */
	private String userinfoCode;
	private String companyCode;
	private String tenantCode;
	private String userinfoType;
	private String userinfoTel;
	private String userinfoCorp;
	private String userinfoCoid;
	private String userinfoEmail;
	private String userinfoTaun;
	private String userinfoCon;
	private String userinfoPhone;
	private String userinfoConQq;
	/**
	 * The three certificate numbers and three certificate URLs are separate fields with no rule
	 * linking a number to its URL, so either can be set alone; userinfoCert1Url is declared near
	 * the top rather than beside the others, which changes nothing in behavior.
	 */
	private String userinfoCertNo;
	private String userinfoCert1No;
	private String userinfoCert2No;
	private String userinfoCertUrl;
	private String userinfoCert2Url;
	private String userinfoConPhone;
	private String userinfoCompname;

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(String userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoConQq() {
		return userinfoConQq;
	}

	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

}
