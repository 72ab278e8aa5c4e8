/*
 * Serializable carrier of an app login's result: the member code, the session user's code, names,
 * phone, role and tenant, plus a ticket token id. Each field is a plain getter and setter pair
 * with no checks or defaults.
 */
package com.talvibex.laser.html.login_exchange.bean;

import java.io.Serializable;

/**
 * What an app's login gets back: the member's code and the session's user fields and token.
 */
public class UserAppLogin implements Serializable {

	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = -6950338618553000617L;

	private String merberCode;
	private String userCode;
	private String userName;
	private String userRelname;
	private String userPhone;
	private String roleCode;
	private String tenantCode;
	/**
	 * Token id returned with the login, stored as given with no format check.
	 */
	private String ticketTokenid;

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTicketTokenid() {
		return ticketTokenid;
	}

	public void setTicketTokenid(String ticketTokenid) {
		this.ticketTokenid = ticketTokenid;
	}
}
