/*
 * Plain holder of three String properties with no checks or defaults; each is null until set, and
 * the class does not extend BaseDomain.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class DisChannel {
	private String memberCode;
	private String memberMcode;
	private String tenantCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
