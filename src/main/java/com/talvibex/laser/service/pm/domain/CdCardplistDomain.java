/*
 * Holds six String properties in a bean that extends BaseDomain. Each getter returns exactly what
 * its setter stored, or null before any set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class CdCardplistDomain extends BaseDomain {
	private String appmanageIcode;
	private String cardpCode;
	private String cardpOpcode;
	private String memberCode;
	private String memberName;
	/**
	 * Set independently of memberCode; nothing here ties the two together.
	 */
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * Stores the value as given, with no trimming or checks, so null and empty strings pass
	 * through unchanged.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCardpCode() {
		return cardpCode;
	}

	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}

	public String getCardpOpcode() {
		return cardpOpcode;
	}

	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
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
}
