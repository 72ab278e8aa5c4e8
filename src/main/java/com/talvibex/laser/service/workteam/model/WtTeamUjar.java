/*
 * Holds one record as a mutable bean made of private fields, each with a simple get and set
 * method. No value is validated, defaulted or derived, so unset properties are null. The class is
 * Serializable with a fixed version id, and all of its field types serialize as well.
 */
package com.talvibex.laser.service.workteam.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamUjar: the properties its callers get and set.
 */
public class WtTeamUjar implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamUjarCode;
	/**
	 * Shares its name with the teamJarCode field of WtTeamJar and WtTeamTaskj, but it is only a
	 * stored string here and nothing compares it with those.
	 */
	private String teamJarCode;
	private String tenantCode;
	private Integer teamUjarId;
	private String memo;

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

	public String getTeamUjarCode() {
		return teamUjarCode;
	}

	public void setTeamUjarCode(String teamUjarCode) {
		this.teamUjarCode = teamUjarCode;
	}

	public String getTeamJarCode() {
		return teamJarCode;
	}

	public void setTeamJarCode(String teamJarCode) {
		this.teamJarCode = teamJarCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamUjarId() {
		return teamUjarId;
	}

	public void setTeamUjarId(Integer teamUjarId) {
		this.teamUjarId = teamUjarId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
