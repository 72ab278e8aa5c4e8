/*
 * Carries a user's real name, role code, user code, tenant code and phone, together with create
 * and modify dates, a memo and a data state, as a serializable bean with plain getters and setters
 * and no id field of its own.
 */
package com.talvibex.laser.service.estate.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * UserBean: row of the estate service's table (properties of UserBeanDomain plus the row's own dates, memo and state).
 */
public class UserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The dates are kept by reference, not copied, in both directions.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Null until set, since it is a boxed Integer.
	 */
	private Integer dataState;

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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * The five user fields are plain Strings with no format or length check; a phone number is
	 * stored exactly as passed.
	 */
	private String userRelname;
	private String roleCode;
	private String userCode;
	private String tenantCode;
	private String userPhone;

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
}
