/*
 * Carries one InvInvsendApiconf record as ten private fields; getters return the stored field and
 * setters store their argument as given, so null, empty and untrimmed strings all pass through
 * unchanged.
 */
package com.talvibex.laser.service.invoice.model;

import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvsendApiconf {
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified keep the caller's Date object rather than a copy, so later changes
	 * to that Date appear here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String invsendApicode;
	private String invsendApiconfCode;
	/**
	 * Boxed id, null until set; unboxing it unset throws NullPointerException.
	 */
	private Integer invsendApiconfId;
	/**
	 * invsendApiconfOp and invsendApiconfType are independent Strings; nothing here restricts them
	 * to a fixed set of values.
	 */
	private String invsendApiconfOp;
	private String invsendApiconfType;
	private String memo;
	/**
	 * Like every other field, tenantCode has no default and reads back null until set.
	 */
	private String tenantCode;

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

	public String getInvsendApicode() {
		return invsendApicode;
	}

	public void setInvsendApicode(String invsendApicode) {
		this.invsendApicode = invsendApicode;
	}

	public String getInvsendApiconfCode() {
		return invsendApiconfCode;
	}

	public void setInvsendApiconfCode(String invsendApiconfCode) {
		this.invsendApiconfCode = invsendApiconfCode;
	}

	public Integer getInvsendApiconfId() {
		return invsendApiconfId;
	}

	public void setInvsendApiconfId(Integer invsendApiconfId) {
		this.invsendApiconfId = invsendApiconfId;
	}

	public String getInvsendApiconfOp() {
		return invsendApiconfOp;
	}

	public void setInvsendApiconfOp(String invsendApiconfOp) {
		this.invsendApiconfOp = invsendApiconfOp;
	}

	public String getInvsendApiconfType() {
		return invsendApiconfType;
	}

	public void setInvsendApiconfType(String invsendApiconfType) {
		this.invsendApiconfType = invsendApiconfType;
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
