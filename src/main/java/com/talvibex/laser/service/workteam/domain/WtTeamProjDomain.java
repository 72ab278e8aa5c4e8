/*
 * Holds the WtTeamProj properties as a plain bean on top of BaseDomain: a name, a code, the
 * tenant, the id, the state, two times and a memo. Getters return the stored values and setters
 * replace them without checks.
 */
package com.talvibex.laser.service.workteam.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamProjDomain: the properties its callers get and set.
 */
public class WtTeamProjDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable while the fields stay compatible; changing
	 * it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private String teamProjName;
	private String tenantCode;
	/**
	 * Boxed Integer, so an id not yet assigned is null rather than 0.
	 */
	private Integer teamProjId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamProjCode;
	private String memo;

	public String getTeamProjName() {
		return teamProjName;
	}

	public void setTeamProjName(String teamProjName) {
		this.teamProjName = teamProjName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamProjId() {
		return teamProjId;
	}

	public void setTeamProjId(Integer teamProjId) {
		this.teamProjId = teamProjId;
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

	public String getTeamProjCode() {
		return teamProjCode;
	}

	public void setTeamProjCode(String teamProjCode) {
		this.teamProjCode = teamProjCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
