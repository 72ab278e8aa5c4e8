/*
 * Bundles the user, member, tenant and app codes of a caller with a free-form map of extra values,
 * as plain properties that are never checked.
 */
package com.talvibex.laser.service.pm.domain;

import java.util.Map;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class UserBean {
	private String memberCode;
	private String memberName;
	private String proappCode;
	private String tenantCode;
	private String userCode;
	/**
	 * The setter keeps the caller's map itself rather than a copy, so later changes through either
	 * reference show in both; values are Object, so a reader must cast and gets ClassCastException
	 * on the wrong type.
	 */
	private Map<String,Object> userMap;
	private String userName;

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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Map<String,Object> getUserMap() {
		return userMap;
	}

	public void setUserMap(Map<String,Object> userMap) {
		this.userMap = userMap;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
