package com.talvibex.laser.service.ext.channel.jd.domain;

/**
 * The system fields of a call to the platform's api that are signed (SignUtils.getSignByMD5):
 * app_key, token, timestamp, format, v and the call's own parameters as jd_param_json.
 */
public class WebRequestDTO {

	private String app_key;

	private String token;

	private String timestamp;

	private String format;

	private String v;

	private String jd_param_json;

	public String getApp_key() {
		return app_key;
	}

	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getV() {
		return v;
	}

	public void setV(String v) {
		this.v = v;
	}

	public String getJd_param_json() {
		return jd_param_json;
	}

	public void setJd_param_json(String jd_param_json) {
		this.jd_param_json = jd_param_json;
	}
}
