/*
 * Plain row class holding state, timestamps, channelsendlistCode, tenant and numeric id, with
 * direct accessors and no interfaces. IaChannelsendlistDomain holds the same properties, and
 * IaChannelsendlistbak carries a channelsendlistCode of the same name.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendlist {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendlistCode;
	private String tenantCode;
	/**
	 * Integer rather than int, so it is null until set.
	 */
	private Integer channelsendlistId;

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
		// Stores the given Date reference as is, so later changes to that object appear here.
		this.gmtModified = gmtModified;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}
}
