/*
 * Holds six nullable values for one record in private fields, each read and written only through
 * its own getter and setter pair, with no checks, defaults or derived values.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_pntree_rel; properties are its columns.
 */
public class RsPntreeRel {
	private Integer pntreeRelId;
	private Integer dataState;
	/**
	 * Both Date fields are stored and returned by reference, so calling setTime on a Date passed
	 * in or handed out changes this object as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String pntreeRelCode;
	private String tenantCode;

	public Integer getPntreeRelId() {
		return pntreeRelId;
	}

	public void setPntreeRelId(Integer pntreeRelId) {
		this.pntreeRelId = pntreeRelId;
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

	public String getPntreeRelCode() {
		return pntreeRelCode;
	}

	public void setPntreeRelCode(String pntreeRelCode) {
		this.pntreeRelCode = pntreeRelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
