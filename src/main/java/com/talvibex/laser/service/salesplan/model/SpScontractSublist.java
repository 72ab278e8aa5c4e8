/*
 * Plain mutable record of six properties with a getter and setter each and no logic. All fields
 * read null until set, and nothing is validated.
 */
package com.talvibex.laser.service.salesplan.model;

import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpScontractSublist {
	private String scontractSublistCode;
	/**
	 * Boxed Integer with no range check. Unboxing it while still null throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getters return the stored Date objects themselves, so a change to a returned Date shows
	 * in this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * The id stays null until assigned, so an unsaved record is told apart from one with id 0.
	 */
	private Integer scontractSublistId;

	public String getScontractSublistCode() {
		return scontractSublistCode;
	}

	public void setScontractSublistCode(String scontractSublistCode) {
		this.scontractSublistCode = scontractSublistCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractSublistId() {
		return scontractSublistId;
	}

	public void setScontractSublistId(Integer scontractSublistId) {
		this.scontractSublistId = scontractSublistId;
	}
}
