/*
 * Holds one shop setting record as plain properties, each with a getter that returns exactly what
 * its setter stored, with no validation or defaults.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcShopset {
	/**
	 * Integer rather than int, so a record not yet given an id reads as null instead of 0.
	 */
	private Integer shopsetId;

	private String cflowPserviceCode;
	/**
	 * A numeric state value with no range enforced here; null is allowed.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String shopsetCode;
	/**
	 * Both texts are unbounded Strings; no length or content limit is applied here.
	 */
	private String shopsetInfo;
	private String shopsetRemark;
	private String tenantCode;

	public String getCflowPserviceCode() {
		return cflowPserviceCode;
	}

	public void setCflowPserviceCode(String cflowPserviceCode) {
		this.cflowPserviceCode = cflowPserviceCode;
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

	/**
	 * Stores the caller's Date reference, so changing that Date later also changes this record's
	 * creation time.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getShopsetCode() {
		return shopsetCode;
	}

	public void setShopsetCode(String shopsetCode) {
		this.shopsetCode = shopsetCode;
	}

	public String getShopsetInfo() {
		return shopsetInfo;
	}

	public void setShopsetInfo(String shopsetInfo) {
		this.shopsetInfo = shopsetInfo;
	}

	public String getShopsetRemark() {
		return shopsetRemark;
	}

	public void setShopsetRemark(String shopsetRemark) {
		this.shopsetRemark = shopsetRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getShopsetId() {
		return shopsetId;
	}

	public void setShopsetId(Integer shopsetId) {
		this.shopsetId = shopsetId;
	}
}
