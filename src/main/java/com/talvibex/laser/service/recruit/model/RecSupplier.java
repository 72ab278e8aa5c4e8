/*
 * Holds one supplier record as thirteen plain properties, covering the supplier's own code and
 * name, the member it belongs to, a memo, a label code, a sort code, a tenant, a state and two
 * timestamps; each is read and written through a getter and setter with no validation, defaults or
 * copying.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * RecSupplier (table rec_supplier): the properties its callers get and set.
 */
public class RecSupplier {

	/**
	 * Boxed, so an unsaved supplier can carry a null id.
	 */
	private Integer supplierId;
	private Integer dataState;
	/**
	 * Dates are held by reference; a Date changed after being set or read changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String memo;
	/**
	 * Kept as a boxed Integer with no range check, so any integer or null can be stored.
	 */
	private Integer supplierBlack;
	private String supplierCode;
	private String supplierName;
	/**
	 * Stored under the same names as the code fields of RecSupplierLable and RecSupplierSort;
	 * nothing in this class checks that a matching record exists.
	 */
	private String supplierlableCode;
	private String suppliersortCode;
	private String tenantCode;

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getSupplierBlack() {
		return supplierBlack;
	}

	public void setSupplierBlack(Integer supplierBlack) {
		this.supplierBlack = supplierBlack;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierlableCode() {
		return supplierlableCode;
	}

	public void setSupplierlableCode(String supplierlableCode) {
		this.supplierlableCode = supplierlableCode;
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
