/*
 * Plain row class holding state, timestamps, channelsendApiCode, tenant and numeric id, with
 * direct accessors. It implements no interfaces; IaChannelsendApiDomain carries the same
 * properties as a Serializable bean.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendApi {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendApiCode;
	private String tenantCode;
	private Integer channelsendApiId;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Hands back the stored Date itself, so a caller must copy it before changing it if this row
	 * should stay as it is.
	 */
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

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}
}
