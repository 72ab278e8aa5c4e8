/*
 * Holds a sales forecast header as seven private fields with plain getters and setters that store
 * and return values unchanged. saleforecastCode matches the field of the same name and type in
 * StSaleforecastList. The state, timestamp, tenant and company fields repeat names used across
 * this package.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSaleforecast {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String saleforecastCode;
	private String tenantCode;
	private String companyCode;
	private Integer saleforecastId;

	/**
	 * Boxed Integer, so an unset state comes back as null rather than 0.
	 */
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

	public String getSaleforecastCode() {
		return saleforecastCode;
	}

	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * Integer id that stays null until assigned, and unboxing it then throws NullPointerException.
	 */
	public Integer getSaleforecastId() {
		return saleforecastId;
	}

	public void setSaleforecastId(Integer saleforecastId) {
		this.saleforecastId = saleforecastId;
	}
}
