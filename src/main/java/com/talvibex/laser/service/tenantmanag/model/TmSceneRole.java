/*
 * Minimal serializable record for a scene role: an Integer id, its own code, the owning tenant
 * code, a data state, creation and modification timestamps and a memo, all exposed through plain
 * getters and setters with no validation or defaults.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmSceneRole implements Serializable {

	private static final long serialVersionUID = 141720611795262117L;

	private Integer sceneRoleId;
	private String sceneRoleCode;
	private Integer dataState;
	/**
	 * Dates are stored by reference, so a caller that mutates the Date it passed in or got back
	 * changes this object's value as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String memo;

	public Integer getSceneRoleId() {
		return sceneRoleId;
	}

	public void setSceneRoleId(Integer sceneRoleId) {
		this.sceneRoleId = sceneRoleId;
	}

	public String getSceneRoleCode() {
		return sceneRoleCode;
	}

	public void setSceneRoleCode(String sceneRoleCode) {
		this.sceneRoleCode = sceneRoleCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
