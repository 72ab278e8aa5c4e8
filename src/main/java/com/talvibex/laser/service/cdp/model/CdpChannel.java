/*
 * Holds one channel record as six mutable properties: an Integer id, a code and name, a brand id,
 * a tenant code and a data state, each with plain accessors.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpChannel {
	/**
	 * channelId is a boxed Integer that stays null until set, so unboxing it into an int before
	 * then throws NullPointerException.
	 */
	private Integer channelId;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	/**
	 * brandId is a String here, while UmBrand declares its brandId as an Integer, so String.equals
	 * against that Integer is always false; convert one side before comparing.
	 */
	private String brandId;

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
