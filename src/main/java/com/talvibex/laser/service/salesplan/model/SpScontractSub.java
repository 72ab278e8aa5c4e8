/*
 * Plain mutable record with a getter and setter per property and no logic. Every field starts
 * null.
 */
package com.talvibex.laser.service.salesplan.model;

import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpScontractSub {
	private Integer dataState;
	/**
	 * The two Date getters return the stored object, so changing a returned Date alters this
	 * record as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractSubCode;
	private String tenantCode;
	/**
	 * Boxed Integer id that stays null until assigned, which keeps an unsaved record apart from
	 * one with id 0.
	 */
	private Integer scontractSubId;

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

	public String getScontractSubCode() {
		return scontractSubCode;
	}

	public void setScontractSubCode(String scontractSubCode) {
		this.scontractSubCode = scontractSubCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractSubId() {
		return scontractSubId;
	}

	public void setScontractSubId(Integer scontractSubId) {
		this.scontractSubId = scontractSubId;
	}
}
