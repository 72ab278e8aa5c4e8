/*
 * Carries one record's values as private fields with plain getters and setters. Nothing checks or
 * links the fields, so the object is only as complete as the setters its callers have run.
 */
package com.talvibex.laser.service.goodsex.model;

import java.util.Date;

/**
 * Row of table ge_gextemp_op: the properties the goodsex service reads and writes.
 */
public class GeGextempOp {

	/**
	 * Nullable Integer; code that reads it as an int must first handle the unset case.
	 */
	private Integer dataState;
	/**
	 * Both Date fields keep the caller's instance rather than a copy, so later changes to that
	 * Date show through here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String gextempOpCode;
	private String tenantCode;
	/**
	 * Null until a caller sets it; two equal ids above 127 may be different Integer objects, so
	 * compare them with equals.
	 */
	private Integer gextempOpId;
	private String memo;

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

	public String getGextempOpCode() {
		return gextempOpCode;
	}

	public void setGextempOpCode(String gextempOpCode) {
		this.gextempOpCode = gextempOpCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGextempOpId() {
		return gextempOpId;
	}

	public void setGextempOpId(Integer gextempOpId) {
		this.gextempOpId = gextempOpId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
