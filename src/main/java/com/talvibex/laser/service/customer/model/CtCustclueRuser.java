/*
 * Holds one record's seven values, mostly Strings, behind plain getter and setter pairs that store
 * and return values without checks, so any combination of nulls is allowed.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

/**
 * Row of the customer service; the properties its callers get and set.
 */
public class CtCustclueRuser {
	/**
	 * Stored as given; any structure inside the String is not parsed here.
	 */
	private String custclueRuserPro;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The Date is kept by reference, so later changes to the caller's object also show up here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String custclueRuserCode;
	private Integer custclueRuserId;

	public String getCustclueRuserPro() {
		return custclueRuserPro;
	}

	public void setCustclueRuserPro(String custclueRuserPro) {
		this.custclueRuserPro = custclueRuserPro;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getCustclueRuserCode() {
		return custclueRuserCode;
	}

	public void setCustclueRuserCode(String custclueRuserCode) {
		this.custclueRuserCode = custclueRuserCode;
	}

	public Integer getCustclueRuserId() {
		return custclueRuserId;
	}

	public void setCustclueRuserId(Integer custclueRuserId) {
		this.custclueRuserId = custclueRuserId;
	}

}
