/*
 * Holds one gd_rsinfo_list row as a mutable bean of an id, a code, a tenant code, a state, two
 * timestamps and a memo; despite the List in its name it holds no collection, and each field is
 * null until its setter is called.
 */
package com.talvibex.laser.service.gd.model;

import java.util.Date;

/**
 * Row of table gd_rsinfo_list: the properties the gd service reads and writes.
 */
public class GdRsinfoList {

	private Integer rsinfoListId;
	private String rsinfoListCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * getGmtCreate and getGmtModified return the stored Date objects themselves, so mutating a
	 * returned Date also changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getRsinfoListId() {
		return rsinfoListId;
	}

	public void setRsinfoListId(Integer rsinfoListId) {
		this.rsinfoListId = rsinfoListId;
	}

	public String getRsinfoListCode() {
		return rsinfoListCode;
	}

	public void setRsinfoListCode(String rsinfoListCode) {
		this.rsinfoListCode = rsinfoListCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
