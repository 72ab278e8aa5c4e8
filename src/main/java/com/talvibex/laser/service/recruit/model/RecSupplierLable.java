/*
 * Holds one supplier label record as six plain properties, an id, a code, a tenant, a state and
 * two timestamps, each passed through its getter and setter unchanged, with every field null until
 * set.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * RecSupplierLable (table rec_supplier_lable): the properties its callers get and set.
 */
public class RecSupplierLable {

	/**
	 * Boxed, so null means no id has been given yet.
	 */
	private Integer supplierlableId;
	private Integer dataState;
	/**
	 * The Date setters keep the caller's object, so later changes to it show through the getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String supplierlableCode;
	private String tenantCode;

	public Integer getSupplierlableId() {
		return supplierlableId;
	}

	public void setSupplierlableId(Integer supplierlableId) {
		this.supplierlableId = supplierlableId;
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

	public String getSupplierlableCode() {
		return supplierlableCode;
	}

	public void setSupplierlableCode(String supplierlableCode) {
		this.supplierlableCode = supplierlableCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
