/*
 * Carries a team code and name for a project between the project service and its callers: tmId and
 * tmCode, teamCode and teamName, the tenant code and the project's code and name, plus the shared
 * dates, memo and dataState. Getters return their fields and setters store them as given, with no
 * checks; tmCode and teamCode are separate fields, and setting one never changes the other.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtProjectTmDomain: as the project service's callers pass it.
 */
public class PtProjectTmDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L, so the serialized form keeps one ID while fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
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

	/**
	 * Stores the given Date itself, so a caller that later calls setTime on that object changes
	 * this value too.
	 */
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
	 * An Integer, so an unset id is null.
	 */
	private Integer tmId;
	private String teamCode;
	private String teamName;
	private String tenantCode;
	private String projectCode;
	private String projectName;

	public Integer getTmId() {
		return tmId;
	}

	public void setTmId(Integer tmId) {
		this.tmId = tmId;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	private String tmCode;

	public String getTmCode() {
		return tmCode;
	}

	public void setTmCode(String tmCode) {
		this.tmCode = tmCode;
	}
}
