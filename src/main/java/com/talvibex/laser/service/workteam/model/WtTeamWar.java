/*
 * Holds one record as a mutable bean, exposing each private field through a getter and a setter
 * with no logic in between. Properties start as null and read back exactly as set. The class
 * implements Serializable with a fixed version id, and each field type it uses is serializable.
 */
package com.talvibex.laser.service.workteam.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamWar: the properties its callers get and set.
 */
public class WtTeamWar implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamWarCode;
	/**
	 * teamWarIcode is a separate field from teamWarCode above. Setting one leaves the other
	 * unchanged, and nothing here copies one value into the other.
	 */
	private String teamWarIcode;
	private String tenantCode;
	private Integer teamWarId;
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

	public String getTeamWarCode() {
		return teamWarCode;
	}

	public void setTeamWarCode(String teamWarCode) {
		this.teamWarCode = teamWarCode;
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

	public Integer getTeamWarId() {
		return teamWarId;
	}

	public void setTeamWarId(Integer teamWarId) {
		this.teamWarId = teamWarId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
