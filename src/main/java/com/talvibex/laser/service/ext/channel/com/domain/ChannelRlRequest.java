/*
 * Holds one map-based relation call: the API, its config, requestData with the mapped parameters,
 * sendData with the caller's map, and a token. Its data maps take Object values rather than
 * Strings, so they can hold nested maps and lists. makeMsg sets a message on an existing or new
 * request.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Map;

/**
 * A request of the map-based channel calls (user, bank, withdrawal, influencer): the API, its config and the mapped parameters, sendData being the caller's own map.
 */
public class ChannelRlRequest {

	/**
	 * False until set. makeMsg leaves it alone, so a message by itself does not mark a failure.
	 */
	private boolean success;
	private String bmsg;
	private String channelApiCode;
	private String apiRetype;
	private CmFchannelApi cmFchannelApi;
	private Map<String, String> configMap;
	private Map<String, Object> requestData;
	/**
	 * The caller's map itself, since the setter stores it without copying.
	 */
	private Map<String, Object> sendData;

	private String token;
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

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getApiRetype() {
		return apiRetype;
	}

	public void setApiRetype(String apiRetype) {
		this.apiRetype = apiRetype;
	}

	public CmFchannelApi getCmFchannelApi() {
		return cmFchannelApi;
	}

	public void setCmFchannelApi(CmFchannelApi cmFchannelApi) {
		this.cmFchannelApi = cmFchannelApi;
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	public Map<String, Object> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, Object> requestData) {
		this.requestData = requestData;
	}

	public Map<String, Object> getSendData() {
		return sendData;
	}

	public void setSendData(Map<String, Object> sendData) {
		this.sendData = sendData;
	}

	/** the request (a new one when null) with the message as its bmsg */
	public static ChannelRlRequest makeMsg(ChannelRlRequest channelRequest, String msg) {
		// A given request is changed in place and returned, so every holder of it sees the new
		// bmsg.
		ChannelRlRequest request = null == channelRequest ? new ChannelRlRequest() : channelRequest;
		request.setBmsg(msg);
		return request;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
