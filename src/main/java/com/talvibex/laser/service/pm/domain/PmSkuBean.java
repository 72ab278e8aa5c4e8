/*
 * Holds seven String properties: channel, member, memberCcode and tenant codes, plus checkPmPrice,
 * checkSku and checkType values. It extends no base class and has no logic, so each getter returns
 * what its setter stored, or null.
 */
package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmSkuBean {
	private String channelCode;
	/**
	 * Stored as a String, not a number. This class does not parse it, so values such as "10.0" and
	 * "10" stay different strings.
	 */
	private String checkPmPrice;
	private String checkSku;
	private String checkType;
	private String memberCcode;
	private String memberCode;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCheckPmPrice() {
		return checkPmPrice;
	}

	public void setCheckPmPrice(String checkPmPrice) {
		this.checkPmPrice = checkPmPrice;
	}

	public String getCheckSku() {
		return checkSku;
	}

	public void setCheckSku(String checkSku) {
		this.checkSku = checkSku;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
