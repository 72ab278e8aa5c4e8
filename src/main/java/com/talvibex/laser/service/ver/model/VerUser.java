/*
 * Model of one user row: id, name, organization code, tenant code and the two gmt times, matching
 * the fields VerUserReDomain has through inheritance, though the two classes are unrelated types.
 */
package com.talvibex.laser.service.ver.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息（ver_user）：版本的更新、检查、执行人。
 */
public class VerUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer id, so null marks an unset value rather than 0.
	 */
	private Integer userId;
	private String userName;
	private String orgCode;
	private String tenantCode;
	/**
	 * Both Date fields are stored and returned by reference, so a caller editing a returned Date
	 * alters this model.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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
}
