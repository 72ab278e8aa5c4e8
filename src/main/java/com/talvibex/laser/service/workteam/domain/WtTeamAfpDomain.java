/*
 * Holds the WtTeamAfp properties on the domain side as a plain bean on top of BaseDomain; each
 * getter returns its field as stored and each setter replaces it without checks. Its ten
 * properties have the same names and types as those of the WtTeamAfp model, so a copy by property
 * name moves every value across.
 */
package com.talvibex.laser.service.workteam.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WtTeamAfpDomain: the properties its callers get and set.
 */
public class WtTeamAfpDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable while the fields stay compatible; changing
	 * it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private String projCode;
	private String teamTaskCode;
	private String teamAfpOpcode;
	private String tenantCode;
	/**
	 * Boxed Integer, so an id not yet assigned is null rather than 0.
	 */
	private Integer teamAfpId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String teamAfpCode;
	private String memo;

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

	public String getTeamAfpOpcode() {
		return teamAfpOpcode;
	}

	public void setTeamAfpOpcode(String teamAfpOpcode) {
		this.teamAfpOpcode = teamAfpOpcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTeamAfpId() {
		return teamAfpId;
	}

	public void setTeamAfpId(Integer teamAfpId) {
		this.teamAfpId = teamAfpId;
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

	public String getTeamAfpCode() {
		return teamAfpCode;
	}

	public void setTeamAfpCode(String teamAfpCode) {
		this.teamAfpCode = teamAfpCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
