/*
 * Holds the WtTeamTaskj properties as a plain bean on top of BaseDomain. Besides its own code, it
 * carries teamJarCode and teamTaskCode, the same property names that WtTeamJarDomain and
 * WtTeamTaskDomain use for their codes. Getters return the stored values and setters replace them
 * without checks.
 */
package com.talvibex.laser.service.workteam.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamTaskjDomain: the properties its callers get and set.
 */
public class WtTeamTaskjDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable while the fields stay compatible; changing
	 * it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as plain strings; nothing in this bean checks that the codes point at existing records.
	 */
	private String teamJarCode;
	private String teamTaskCode;
	private String projCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so an id not yet assigned is null rather than 0.
	 */
	private Integer teamTaskjId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamTaskjCode;
	private String memo;

	public String getTeamJarCode() {
		return teamJarCode;
	}

	public void setTeamJarCode(String teamJarCode) {
		this.teamJarCode = teamJarCode;
	}

	public String getTeamTaskCode() {
		return teamTaskCode;
	}

	public void setTeamTaskCode(String teamTaskCode) {
		this.teamTaskCode = teamTaskCode;
	}

	public String getProjCode() {
		return projCode;
	}

	public void setProjCode(String projCode) {
		this.projCode = projCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamTaskjId() {
		return teamTaskjId;
	}

	public void setTeamTaskjId(Integer teamTaskjId) {
		this.teamTaskjId = teamTaskjId;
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

	public String getTeamTaskjCode() {
		return teamTaskjCode;
	}

	public void setTeamTaskjCode(String teamTaskjCode) {
		this.teamTaskjCode = teamTaskjCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
