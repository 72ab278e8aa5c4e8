/*
 * Holds one record in seven private fields, each read and written through its own public getter
 * and setter. The setters store the argument exactly as given with no checks, so any field may be
 * null, and nothing in the class keeps tenantCode plus dictCode unique.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_dict, unique per tenantCode + dictCode.
 */
public class PgDict {

	/**
	 * Boxed Integer, so it stays null until set. Unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer dictId;
	private String dictCode;
	private String tenantCode;
	/**
	 * getGmtCreate returns this same Date object, not a copy. Calling setTime on the result
	 * therefore also changes this record; the same holds for gmtModified.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getDictId() {
		return dictId;
	}

	public void setDictId(Integer dictId) {
		this.dictId = dictId;
	}

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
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
