/*
 * Holds an id, a code, a tenant code, an api code, a send type, a data flag, a state, two dates
 * and a memo as a plain bean with no logic beyond field access.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 渠道数据发送API（ai_channel_send_api），按租户与代码查找。
 */
public class AiChannelSendApi {

	private Integer channelsendApiId;
	/**
	 * Shares its name and type with the field in AiChannelSendApiConf, so the same code string can
	 * be set on both.
	 */
	private String channelsendApiCode;
	private String tenantCode;
	/**
	 * Same name and type as the field in AiChannelSendListDomain; nothing here checks that the two
	 * values agree.
	 */
	private String channelsendApiApicode;
	private String channelsendType;
	/**
	 * A String, unlike the Integer dataState, so any text including null or empty is stored; the
	 * two fields are set separately.
	 */
	private String dataFlag;
	private Integer dataState;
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

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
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
