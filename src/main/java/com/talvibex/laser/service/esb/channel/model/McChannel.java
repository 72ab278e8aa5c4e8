/*
 * Holds one stored message channel as a mutable bean with no logic. It has the same fields as
 * McChannelDomainBean plus creation and change times, a memo and a data state.
 */
package com.talvibex.laser.service.esb.channel.model;

import java.util.Date;

/**
 * 消息通道：一个MQ连接（broker地址、clientID），其下的收发明细在 McChannelList。
 */
public class McChannel {

	/**
	 * Unlike McChannelDomainBean, this class does not implement Serializable, so Java
	 * serialization rejects its instances.
	 */
	private Integer channelId;
	private String channelName;
	private String channelUrl;
	private String channelClentid;
	private String channelMqappkey;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * The getters and setters pass the Date object itself, not a copy. Changing a Date after
	 * setting it, or after reading it back, changes this record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is an Integer, so a record whose state was never set reads as null. Unboxing it
	 * without a check throws NullPointerException.
	 */
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
