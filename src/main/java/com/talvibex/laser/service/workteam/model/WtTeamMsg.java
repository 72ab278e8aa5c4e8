/*
 * Stores one record as a plain mutable bean: private fields, each with a matching getter and
 * setter, and no checks, defaults or computed values. Unset fields read as null. Two of its codes,
 * projCode and teamTaskCode, share names with fields of WtTeamTask and WtTeamTaskj, but the class
 * itself never looks at or matches those values.
 */
package com.talvibex.laser.service.workteam.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamMsg: the properties its callers get and set.
 */
public class WtTeamMsg implements Serializable {

	/**
	 * Because this id is fixed, adding a field still lets older serialized instances deserialize,
	 * with the new field left null. Changing an existing field's type breaks that compatibility.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamMsgCode;
	private String projCode;
	private String teamTaskCode;
	private String tenantCode;
	private Integer teamMsgId;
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

	public String getTeamMsgCode() {
		return teamMsgCode;
	}

	public void setTeamMsgCode(String teamMsgCode) {
		this.teamMsgCode = teamMsgCode;
	}

	public String getProjCode() {
		return projCode;
	}

	public void setProjCode(String projCode) {
		this.projCode = projCode;
	}

	public String getTeamTaskCode() {
		return teamTaskCode;
	}

	public void setTeamTaskCode(String teamTaskCode) {
		this.teamTaskCode = teamTaskCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamMsgId() {
		return teamMsgId;
	}

	public void setTeamMsgId(Integer teamMsgId) {
		this.teamMsgId = teamMsgId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
