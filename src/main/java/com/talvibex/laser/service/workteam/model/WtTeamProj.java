/*
 * Keeps one record as a mutable bean with a get and set method per private field. It applies no
 * validation or defaults, so each property is null until set and is returned exactly as stored. It
 * is Serializable with a fixed version id, and all of its field types can be serialized.
 */
package com.talvibex.laser.service.workteam.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamProj: the properties its callers get and set.
 */
public class WtTeamProj implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamProjCode;
	private String teamProjName;
	private String tenantCode;
	/**
	 * This is a boxed Integer, so an id that was never set is null, not 0, and auto-unboxing it
	 * into an int throws NullPointerException.
	 */
	private Integer teamProjId;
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

	public String getTeamProjCode() {
		return teamProjCode;
	}

	public void setTeamProjCode(String teamProjCode) {
		this.teamProjCode = teamProjCode;
	}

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
