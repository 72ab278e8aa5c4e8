/*
 * Holds one channel send API record with identity, API and bookkeeping fields, each behind a
 * getter and setter that pass the value through untouched. Its channelsendApiApicode field has the
 * same name as the one in the list and backup list beans, which lets records be matched by that
 * value.
 */
package com.talvibex.laser.service.activiti.model;

import java.util.Date;

/**
 * 渠道信息推送Api（act_channelsend_api），按租户与代码查找。
 */
public class ActChannelsendApi {

	/**
	 * An Integer, so an unset id stays null.
	 */
	private Integer channelsendApiId;
	private String channelsendApiCode;
	private String tenantCode;
	private String channelsendApiApicode;
	/**
	 * Held as a String, so flag values are text, not numbers.
	 */
	private String dataFlag;
	private String channelsendApiType;
	/**
	 * Boxed, so a missing state reads null instead of 0.
	 */
	private Integer dataState;
	/**
	 * The getters and setters share the Date objects with callers, so editing one later edits this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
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

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
