/*
 * Carries the input fields of a message channel as a plain serializable bean with no logic. It
 * holds the same seven fields as McChannel but not its gmtCreate, gmtModified, memo or dataState.
 */
package com.talvibex.laser.service.esb.channel.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 消息通道（入参）
 */
public class McChannelDomainBean extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable after compatible changes, such as
	 * adding a field.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * channelId is boxed, so an unset id stays null rather than 0.
	 */
	private Integer channelId;
	private String channelName;
	private String channelUrl;
	private String channelClentid;
	private String channelMqappkey;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelUrl() {
		return channelUrl;
	}

	public void setChannelUrl(String channelUrl) {
		this.channelUrl = channelUrl;
	}

	public String getChannelClentid() {
		return channelClentid;
	}

	public void setChannelClentid(String channelClentid) {
		this.channelClentid = channelClentid;
	}

	public String getChannelMqappkey() {
		return channelMqappkey;
	}

	public void setChannelMqappkey(String channelMqappkey) {
		this.channelMqappkey = channelMqappkey;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
