/*
 * Holds the parameters for adding or changing one channel send API entry as a serializable bean:
 * an Integer id and six String fields. Each getter and setter only reads or stores its value, with
 * no check, trimming or default.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 渠道数据发送API的新增与修改参数。
 */
public class AiChannelSendApiDomain implements Serializable {

	/**
	 * Serialization compares this with the value in the stream, so raise it when a field change
	 * must reject older serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it stays null until set; callers that unbox it must check for null first.
	 */
	private Integer channelsendApiId;
	private String channelsendApiCode;
	private String tenantCode;
	private String channelsendApiApicode;
	private String channelsendType;
	private String dataFlag;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
