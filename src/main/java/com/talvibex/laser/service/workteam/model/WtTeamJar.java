/*
 * Holds one record as a mutable JavaBean, where each private field is read and written only
 * through its own get and set pair. Nothing in the class validates, defaults or derives a value,
 * so every field stays null until a caller sets it, and a getter returns whatever was last stored.
 * The class implements Serializable, and every field type it uses (Integer, Date, String) is
 * serializable as well.
 */
package com.talvibex.laser.service.workteam.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamJar: the properties its callers get and set.
 */
public class WtTeamJar implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	/**
	 * The getter hands back this same Date object rather than a copy, so a caller that mutates it
	 * also changes the value stored here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String teamJarCode;
	private String teamWarIcode;
	private String tenantCode;
	private Integer teamJarId;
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

	public String getTeamJarCode() {
		return teamJarCode;
	}

	public void setTeamJarCode(String teamJarCode) {
		this.teamJarCode = teamJarCode;
	}

	public String getTeamWarIcode() {
		return teamWarIcode;
	}

	public void setTeamWarIcode(String teamWarIcode) {
		this.teamWarIcode = teamWarIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamJarId() {
		return teamJarId;
	}

	public void setTeamJarId(Integer teamJarId) {
		this.teamJarId = teamJarId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
