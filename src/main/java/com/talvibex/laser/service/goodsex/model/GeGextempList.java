/*
 * Keeps one record's values in private fields that callers reach only through paired getters and
 * setters. It has no constructor logic, validation or cross-field rules, so a new instance starts
 * with every field null and is filled by setters in any order.
 */
package com.talvibex.laser.service.goodsex.model;

import java.util.Date;

/**
 * Row of table ge_gextemp_list: the properties the goodsex service reads and writes.
 */
public class GeGextempList {

	/**
	 * A free String like the others; its setter stores whatever it is given, null or blank
	 * included.
	 */
	private String empty;
	/**
	 * Boxed Integer, so it can be null; unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date is stored and returned as the same reference, so changing a Date got from
	 * getGmtCreate also changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String gextempListCode;
	private String tenantCode;
	/**
	 * Compare ids with equals: == on Integer objects is only dependable inside the cached range
	 * -128 to 127, so two separate 200s can test unequal.
	 */
	private Integer gextempListId;
	private String memo;

	public String getEmpty() {
		return empty;
	}

	public void setEmpty(String empty) {
		this.empty = empty;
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

	public String getGextempListCode() {
		return gextempListCode;
	}

	public void setGextempListCode(String gextempListCode) {
		this.gextempListCode = gextempListCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGextempListId() {
		return gextempListId;
	}

	public void setGextempListId(Integer gextempListId) {
		this.gextempListId = gextempListId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
