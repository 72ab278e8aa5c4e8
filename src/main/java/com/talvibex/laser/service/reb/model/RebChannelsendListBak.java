package com.talvibex.laser.service.reb.model;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebChannelsendListBak {
	private Integer channelsendListBakId;
	private String channelsendlistCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getChannelsendListBakId() {
		return channelsendListBakId;
	}

	public void setChannelsendListBakId(Integer channelsendListBakId) {
		this.channelsendListBakId = channelsendListBakId;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
