/*
 * Plain row class holding state, timestamps, tenant, numeric id, its own channelsendBakCode and a
 * channelsendCode, each with a direct accessor. It mirrors the properties of
 * IaChannelsendBakDomain but implements no interfaces.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendBak {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendBakCode;
	private String tenantCode;
	private Integer channelsendBakId;
	/**
	 * Has the same property name as the code on IaChannelsend and is kept separate from
	 * channelsendBakCode. Nothing here checks that a matching IaChannelsend exists.
	 */
	private String channelsendCode;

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

	/**
	 * Keeps the passed Date reference, not a copy.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}

	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}
}
