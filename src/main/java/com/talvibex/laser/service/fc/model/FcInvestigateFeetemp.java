/*
 * Holds a fee template record with an id, code and name, plus the shared state, timestamp, memo
 * and tenant fields. Getters and setters pass values through unchanged, and nothing is defaulted
 * or validated.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_investigate_feetemp; the properties its service reads and writes.
 */
public class FcInvestigateFeetemp {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * FcInvestigateArea refers to a record of this class by carrying the same
	 * investigateFeetempCode. Changing a code here does not update areas that still hold the old
	 * one.
	 */
	private String investigateFeetempCode;
	/**
	 * The Integer id and the String code are set independently; the class does not keep them
	 * consistent.
	 */
	private Integer investigateFeetempId;
	/**
	 * The name is separate from the code, so a rename leaves the code, and any references to it,
	 * unchanged.
	 */
	private String investigateFeetempName;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getInvestigateFeetempCode() {
		return investigateFeetempCode;
	}

	public void setInvestigateFeetempCode(String investigateFeetempCode) {
		this.investigateFeetempCode = investigateFeetempCode;
	}

	public Integer getInvestigateFeetempId() {
		return investigateFeetempId;
	}

	public void setInvestigateFeetempId(Integer investigateFeetempId) {
		this.investigateFeetempId = investigateFeetempId;
	}

	public String getInvestigateFeetempName() {
		return investigateFeetempName;
	}

	public void setInvestigateFeetempName(String investigateFeetempName) {
		this.investigateFeetempName = investigateFeetempName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
