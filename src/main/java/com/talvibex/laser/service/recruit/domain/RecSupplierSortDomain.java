/*
 * Carries one record's values as private fields, each exposed through a getter and a setter that
 * copy nothing and check nothing. All fields are wrapper or reference types, so a field that was
 * never set reads back as null rather than zero.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecSupplierSortDomain: the properties its callers get and set.
 */
public class RecSupplierSortDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L because Java serialization rejects a stream whose stored value differs, so
	 * altering it breaks reading data written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private Integer suppliersortId;
	private Integer dataState;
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

	/**
	 * The setter keeps the caller's Date object itself, so changing that object afterwards also
	 * changes this field.
	 */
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
