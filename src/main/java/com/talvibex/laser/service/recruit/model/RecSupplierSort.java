/*
 * Holds one supplier sort record as seven plain properties, an id, a code, a memo, a tenant, a
 * state and two timestamps, each read and written through its getter and setter with no checks,
 * defaults or copying.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * RecSupplierSort (table rec_supplier_sort): the properties its callers get and set.
 */
public class RecSupplierSort {

	/**
	 * Boxed, so an unsaved sort record can carry a null id.
	 */
	private Integer suppliersortId;
	private Integer dataState;
	/**
	 * Dates are stored by reference, so mutating one after setting it changes this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String suppliersortCode;
	private String tenantCode;

	public Integer getSuppliersortId() {
		return suppliersortId;
	}

	public void setSuppliersortId(Integer suppliersortId) {
		this.suppliersortId = suppliersortId;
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

	public String getSuppliersortCode() {
		return suppliersortCode;
	}

	public void setSuppliersortCode(String suppliersortCode) {
		this.suppliersortCode = suppliersortCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
