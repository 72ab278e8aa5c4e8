/*
 * Carries a role as a Serializable domain bean on top of BaseDomain. It holds roleId, roleCode,
 * roleName, memo, dataState, the two gmt timestamps and tenantCode, each with a plain getter and
 * setter and no checks.
 */
package com.talvibex.laser.service.mpermis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 角色（传入参数，mp_mrole）
 */
public class MpMroleDomainBean extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID, so serialized roles stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 736853457391530626L;

	private Integer roleId;
	private String roleCode;
	private String memo;
	private Integer dataState;
	/**
	 * Setters keep the caller's Date reference, so later changes to that object show in this role.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String roleName;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
