/*
 * Serializable holder of one connection's settings; each getter returns what its setter last
 * stored, with no checks, and null when unset.
 */
package com.talvibex.laser.service.esb.core.jms.invo;

import java.io.Serializable;

/**
 * MQ 连接配置（一个 channel），缓存于 McChannel 的连接列表
 */
public class ConnetBean implements Serializable {

	/**
	 * Fixed so serialized instances stay readable; changing it breaks deserialization of streams
	 * written earlier.
	 */
	private static final long serialVersionUID = -4005216093413802127L;

	/** 连接名（channel 名），会话键的前缀 */
	private String name;
	/** broker 地址 */
	private String brokerURL;
	/** JMS clientID */
	private String clientID;
	/** MQ 所属应用 appkey */
	private String mqAppkey;

	public String getName() {
		return name;
	}

	/**
	 * Stored as given; no check rejects a null or empty name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getBrokerURL() {
		return brokerURL;
	}

	public void setBrokerURL(String brokerURL) {
		this.brokerURL = brokerURL;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public String getMqAppkey() {
		return mqAppkey;
	}

	public void setMqAppkey(String mqAppkey) {
		this.mqAppkey = mqAppkey;
	}

}
