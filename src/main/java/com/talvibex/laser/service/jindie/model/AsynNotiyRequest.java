/*
 * Holds the ten String parts of an asynchronous notification request: app ids, business content,
 * charset, notify time, type and url, signature values and version. It does no parsing or
 * checking, so every value, the time included, stays exactly as set, and unset parts read null.
 */
package com.talvibex.laser.service.jindie.model;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class AsynNotiyRequest {
	private String appId;
	/**
	 * A single String, so any structured payload stays in serialized form here and must be parsed
	 * by whoever reads it.
	 */
	private String bizContent;
	private String charset;
	private String clientAppId;
	/**
	 * Kept as text, and nothing here turns it into a date.
	 */
	private String notifyTime;
	private String notifyType;
	private String notifyUrl;
	/**
	 * sign and signType are only stored values. This class neither computes nor verifies a
	 * signature.
	 */
	private String sign;
	private String signType;
	private String version;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBizContent() {
		return bizContent;
	}

	public void setBizContent(String bizContent) {
		this.bizContent = bizContent;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getClientAppId() {
		return clientAppId;
	}

	public void setClientAppId(String clientAppId) {
		this.clientAppId = clientAppId;
	}

	public String getNotifyTime() {
		return notifyTime;
	}

	public void setNotifyTime(String notifyTime) {
		this.notifyTime = notifyTime;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
