/*
 * Plain mutable record for an order: tenant, state, timestamps, sorderCode and sorderId. Its
 * property names match CrmsSOrderDomain one for one, but unlike that bean it is not Serializable
 * and does not extend BaseDomain.
 */
package com.talvibex.laser.service.crmServer.model;

import java.util.Date;

/**
 * Row of the CRM server service; the properties its callers get and set.
 */
public class CrmsSOrder {
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sorderCode;
	/**
	 * The boxed id is null until set. Compare two ids with equals, since == on Integer compares
	 * references outside the small cached range.
	 */
	private Integer sorderId;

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

	public String getSorderCode() {
		return sorderCode;
	}

	public void setSorderCode(String sorderCode) {
		this.sorderCode = sorderCode;
	}

	public Integer getSorderId() {
		return sorderId;
	}

	public void setSorderId(Integer sorderId) {
		this.sorderId = sorderId;
	}

}
