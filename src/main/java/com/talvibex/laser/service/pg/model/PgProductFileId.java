/*
 * Plain mutable holder for one pg_product_file_id record, only an id, a code, the tenant, two
 * timestamps, a memo and a state, each with a getter and setter that assign directly with no
 * checks or defaults.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_product_file_id, unique per tenantCode + code.
 */
public class PgProductFileId {

	private Integer id;
	private String code;
	private String tenantCode;
	/**
	 * Dates are stored by reference, not copied, so callers share the same Date object with this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
