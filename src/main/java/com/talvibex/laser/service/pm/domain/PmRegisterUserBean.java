/*
 * Holds two sets of user properties side by side, one prefixed puser and one prefixed user, each
 * with a code, id, name and pcode, plus a draw status and a tenant code. It extends no base class
 * and contains no logic. The two sets are independent fields, so nothing copies or checks one
 * against the other.
 */
package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmRegisterUserBean {
	private Integer drawStatus;
	/**
	 * puserCode, puserId, puserName and puserPcode mirror the user fields below one for one, and
	 * setting a user field never changes its puser counterpart.
	 */
	private String puserCode;
	private Integer puserId;
	private String puserName;
	private String puserPcode;
	private String tenantCode;
	private String userCode;
	private Integer userId;
	private String userName;
	private String userPcode;

	public Integer getDrawStatus() {
		return drawStatus;
	}

	public void setDrawStatus(Integer drawStatus) {
		this.drawStatus = drawStatus;
	}

	public String getPuserCode() {
		return puserCode;
	}

	public void setPuserCode(String puserCode) {
		this.puserCode = puserCode;
	}

	public Integer getPuserId() {
		return puserId;
	}

	public void setPuserId(Integer puserId) {
		this.puserId = puserId;
	}

	public String getPuserName() {
		return puserName;
	}

	public void setPuserName(String puserName) {
		this.puserName = puserName;
	}

	public String getPuserPcode() {
		return puserPcode;
	}

	public void setPuserPcode(String puserPcode) {
		this.puserPcode = puserPcode;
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

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}
}
