/*
 * Holds a code, an Integer id, a tenant code, a data state and two Date timestamps as plain
 * properties, each read and written through one getter and setter with no checks.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefgoods {
	private Integer dataState;
	/**
	 * The Date is kept by reference, so the caller's later edits to that object show here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String refgoodsCode;
	private String tenantCode;
	/**
	 * Null until setRefgoodsId is called, so unboxing it into an int before then throws
	 * NullPointerException.
	 */
	private Integer refgoodsId;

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

	public String getRefgoodsCode() {
		return refgoodsCode;
	}

	public void setRefgoodsCode(String refgoodsCode) {
		this.refgoodsCode = refgoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRefgoodsId() {
		return refgoodsId;
	}

	public void setRefgoodsId(Integer refgoodsId) {
		this.refgoodsId = refgoodsId;
	}
}
