/*
 * Holds the WtTeamJar properties as a plain bean on top of BaseDomain: two codes, the tenant, the
 * id, the state, two times and a memo. Getters return the stored values and setters replace them
 * without checks.
 */
package com.talvibex.laser.service.workteam.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamJarDomain: the properties its callers get and set.
 */
public class WtTeamJarDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String teamJarCode;
	/**
	 * Kept as given; nothing here checks it against any other record.
	 */
	private String teamWarIcode;
	private String tenantCode;
	private Integer teamJarId;
	private Integer dataState;
	/**
	 * The getter hands back this same Date object, so a caller who changes it also changes this
	 * bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
