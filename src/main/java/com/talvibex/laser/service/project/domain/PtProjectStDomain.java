/*
 * Carries a record tying a project to a user and a team code between the project service and its
 * callers: stId and stCode, the tenant code, the project's code and name, the user's code and
 * name, and teamCode, plus the shared dates, memo and dataState. Accessors only get and set their
 * own field, so userName is not looked up from userCode, and nothing checks teamCode.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtProjectStDomain: as the project service's callers pass it.
 */
public class PtProjectStDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L; keep it unchanged so streams written before a field change still pass the ID
	 * check.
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
	 * Null until set, so int stId = getStId() on a fresh object throws NullPointerException.
	 */
	private Integer stId;

	public Integer getStId() {
		return stId;
	}

	public void setStId(Integer stId) {
		this.stId = stId;
	}
	private String stCode;

	public String getStCode() {
		return stCode;
	}

	public void setStCode(String stCode) {
		this.stCode = stCode;
	}
	private String tenantCode;
	private String projectCode;
	private String projectName;
	private String userCode;
	private String userName;
	private String teamCode;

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

	public String getUserCode() {
		return userCode;
	}

	/**
	 * Accepts any value, null included, and leaves userName as it was.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}
}
