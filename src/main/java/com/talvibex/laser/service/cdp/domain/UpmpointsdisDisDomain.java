/*
 * Row holder linking a pointsRuleconfCode to a channel code and name within a tenant, with create
 * and modify timestamps and a dataState. Every field is a nullable boxed or reference type, set
 * only through its setter.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.Date;

public class UpmpointsdisDisDomain {
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * dataState is a boxed Integer, so unboxing a null value into int throws NullPointerException.
	 * Two Integers compared with == match by reference, not value, outside the cached range of
	 * -128 to 127.
	 */
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	private Integer upmpointsdisId;

	public Integer getUpmpointsdisId() {
		return upmpointsdisId;
	}

	public void setUpmpointsdisId(Integer upmpointsdisId) {
		this.upmpointsdisId = upmpointsdisId;
	}
	private String pointsRuleconfCode;

	public String getPointsRuleconfCode() {
		return pointsRuleconfCode;
	}

	public void setPointsRuleconfCode(String pointsRuleconfCode) {
		this.pointsRuleconfCode = pointsRuleconfCode;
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
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
