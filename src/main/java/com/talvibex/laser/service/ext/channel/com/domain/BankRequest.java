/*
 * Carries what the bank sent into ChannelBaseSignService.buildApiCallParam. That method copies
 * requestData into a ChannelRest and adds keys mapped by the api parameters cached for
 * channelClearFchannel, channelApiCode, type and tenantCode. It passes reError and reSuccess on
 * unchanged.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Map;

/**
 * Data a bank sent back (a reply or a call back), as a parse template (BankCall) makes it; sing tells whether its signature is to be checked.
 */
public class BankRequest {

	private boolean success;
	private String bmsg;
	/**
	 * First part of the parameter cache key. It also becomes the rest's channel when the mapped
	 * data leaves that blank.
	 */
	private String channelClearFchannel;
	/**
	 * Last part of the cache key. When no parameters are cached for it, tenant "00000000" is
	 * tried, and it fills a blank tenantCode of the rest.
	 */
	private String tenantCode;
	/**
	 * Only "CALL" marks the built rest as a call back.
	 */
	private String type; //IN/OUT/CALL
	/**
	 * Blank means "cmc.channelCall.bankChannelCall" in the cache key.
	 */
	private String channelApiCode;
	private boolean sing; //验签
	/**
	 * Null or empty makes buildApiCallParam return null. Otherwise it is copied, so the mapping
	 * leaves it as it is, and scripts and property paths reach it as "map".
	 */
	private Map<String, String> requestData;
	/**
	 * Parameter scripts and property paths reach it as "config".
	 */
	private Map<String, String> configMap;
	private String reError;
	private String reSuccess;
	/** the fields the bank signed, as its parse template took them (checked by the channel's verifySign) */
	private Map<String, String> requestSignData;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getBmsg() {
		return bmsg;
	}

	public void setBmsg(String bmsg) {
		this.bmsg = bmsg;
	}

	public String getChannelClearFchannel() {
		return channelClearFchannel;
	}

	public void setChannelClearFchannel(String channelClearFchannel) {
		this.channelClearFchannel = channelClearFchannel;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public boolean isSing() {
		return sing;
	}

	public void setSing(boolean sing) {
		this.sing = sing;
	}

	public Map<String, String> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, String> requestData) {
		this.requestData = requestData;
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	public String getReError() {
		return reError;
	}

	public void setReError(String reError) {
		this.reError = reError;
	}

	public String getReSuccess() {
		return reSuccess;
	}

	public void setReSuccess(String reSuccess) {
		this.reSuccess = reSuccess;
	}

	public Map<String, String> getRequestSignData() {
		return requestSignData;
	}

	public void setRequestSignData(Map<String, String> requestSignData) {
		this.requestSignData = requestSignData;
	}

}
