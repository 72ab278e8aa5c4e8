package com.talvibex.laser.bus.ext.data.baizhishan.common.request.app;

import java.io.Serializable;
import java.util.Map;

/**
 * A call to the app's api: url, the member's token (X-Access-Token), method (GET unless set) and the fields of a POST.
 */
public class AppRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;
	private String token;
	private String method;
	private Map<String, Object> textParams;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public Map<String, Object> getTextParams() {
		return textParams;
	}

	public void setTextParams(Map<String, Object> textParams) {
		this.textParams = textParams;
	}

}
