/*
 * Holds one settlement platform request as ten string fields, each with a plain getter and setter.
 * The class computes and checks nothing, so every field stays null until its setter is called, and
 * any value, such as sign, must be worked out by whoever fills the object.
 */
package com.talvibex.laser.service.jindie.util.tongshangyun;

/**
 * A signed request to the settlement platform: the common fields and the business content
 * (bizContent), signed over all fields sorted by name.
 */
public class OpenRequest {

	private String appId;
	private String method;
	private String format;
	private String charset;
	/**
	 * A String, not a Date, so the caller picks the text format, and the class keeps it exactly as
	 * given.
	 */
	private String timestamp;
	private String version;
	private String notifyUrl;
	/**
	 * The business payload is one opaque string, so it must already be serialized (for example to
	 * JSON) before it is set here.
	 */
	private String bizContent;
	private String signType;
	/**
	 * A plain field; nothing in this class derives it from the other fields or checks it against
	 * them.
	 */
	private String sign;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getBizContent() {
		return bizContent;
	}

	public void setBizContent(String bizContent) {
		this.bizContent = bizContent;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
