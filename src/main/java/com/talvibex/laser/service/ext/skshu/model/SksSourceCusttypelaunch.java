/*
 * Holds one record's fourteen values in private fields behind plain getter and setter pairs, with
 * no validation or derived values. Its layout matches SksSourceCitylevel except that customertype
 * takes citylevel's place. Each code field and its name field are set separately and never kept in
 * step. Equals and hashCode come from Object, so equality is by identity.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_custtypelaunch: SksSourceCusttypelaunchDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceCusttypelaunch implements Serializable {

	/**
	 * Fixed at 1 so a serialized instance still loads after fields are added or removed; missing
	 * fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String category;
	private String categoryname;
	private String subcategory;
	private String subcategoryname;
	private String minorcategory;
	private String minorcategoryname;
	private String storeid;
	/**
	 * Stored as free text with no check against any list of values, so an empty string or null is
	 * kept as given.
	 */
	private String customertype;
	private String tenantCode;
	/**
	 * Null until assigned; unboxing it unchecked throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object rather than a copy, so the getter and the caller
	 * share one mutable value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public String getSubcategoryname() {
		return subcategoryname;
	}

	public void setSubcategoryname(String subcategoryname) {
		this.subcategoryname = subcategoryname;
	}

	public String getMinorcategory() {
		return minorcategory;
	}

	public void setMinorcategory(String minorcategory) {
		this.minorcategory = minorcategory;
	}

	public String getMinorcategoryname() {
		return minorcategoryname;
	}

	public void setMinorcategoryname(String minorcategoryname) {
		this.minorcategoryname = minorcategoryname;
	}

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getCustomertype() {
		return customertype;
	}

	public void setCustomertype(String customertype) {
		this.customertype = customertype;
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
