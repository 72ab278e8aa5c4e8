/*
 * Plain row class holding state, timestamps, channelsendApiconfCode, tenant and numeric id, with
 * accessors that read and write each field directly. IaChannelsendApiconfDomain has the same
 * properties, while this class implements no interfaces.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendApiconf {
	/**
	 * Boxed Integer, so null stands for a state that was never set, apart from any numeric value.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendApiconfCode;
	private String tenantCode;
	/**
	 * Null until set, and setChannelsendApiconfId also accepts null.
	 */
	private Integer channelsendApiconfId;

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

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}
}
