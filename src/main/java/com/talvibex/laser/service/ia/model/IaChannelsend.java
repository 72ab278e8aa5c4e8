/*
 * Plain row class for a channelsend entry: state, timestamps, channelsendCode, tenant and numeric
 * id, each with a direct accessor. Unlike IaChannelsendDomain, which carries the same properties,
 * it extends nothing and is not Serializable.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaChannelsend {
	/**
	 * Boxed, so null means no state was set; it is distinct from any number.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendCode;
	private String tenantCode;
	/**
	 * Integer, so it stays null until something sets it.
	 */
	private Integer channelsendId;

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

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendId() {
		return channelsendId;
	}

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}
}
