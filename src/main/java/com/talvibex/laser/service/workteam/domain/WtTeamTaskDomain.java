/*
 * Holds the WtTeamTask properties as a plain bean on top of BaseDomain: a name, its own code, a
 * projCode, the tenant, the id, the state, two times and a memo. Getters return the stored values
 * and setters replace them without checks.
 */
package com.talvibex.laser.service.workteam.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamTaskDomain: the properties its callers get and set.
 */
public class WtTeamTaskDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable while the fields stay compatible; changing
	 * it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only a string is held; nothing here checks that a matching record exists.
	 */
	private String projCode;
	private String teamTaskName;
	private String tenantCode;
	/**
	 * Boxed Integer, so an id not yet assigned is null rather than 0.
	 */
	private Integer teamTaskId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamTaskCode;
	private String memo;

	public String getProjCode() {
		return projCode;
	}

	public void setProjCode(String projCode) {
		this.projCode = projCode;
	}

	public String getTeamTaskName() {
		return teamTaskName;
	}

	public void setTeamTaskName(String teamTaskName) {
		this.teamTaskName = teamTaskName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamTaskId() {
		return teamTaskId;
	}

	public void setTeamTaskId(Integer teamTaskId) {
		this.teamTaskId = teamTaskId;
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

	public String getTeamTaskCode() {
		return teamTaskCode;
	}

	public void setTeamTaskCode(String teamTaskCode) {
		this.teamTaskCode = teamTaskCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
