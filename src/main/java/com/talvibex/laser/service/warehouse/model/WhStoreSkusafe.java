/*
 * Holds one row of table wh_store_skusafe as a mutable JavaBean of seven fields. Each field is
 * reached through a getter and setter that store and return the value as given. Besides its own
 * Integer id and storeSkusafeCode, it carries only a state, creation and modification dates, a
 * tenant code and a memo.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/** Model of a WhStoreSkusafe row (table wh_store_skusafe). */
public class WhStoreSkusafe implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String storeSkusafeCode;
	private String tenantCode;
	/**
	 * This is a boxed Integer, so it stays null until it is assigned. A null id is distinct from
	 * an id of 0.
	 */
	private Integer storeSkusafeId;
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

	public String getStoreSkusafeCode() {
		return storeSkusafeCode;
	}

	public void setStoreSkusafeCode(String storeSkusafeCode) {
		this.storeSkusafeCode = storeSkusafeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getStoreSkusafeId() {
		return storeSkusafeId;
	}

	public void setStoreSkusafeId(Integer storeSkusafeId) {
		this.storeSkusafeId = storeSkusafeId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
