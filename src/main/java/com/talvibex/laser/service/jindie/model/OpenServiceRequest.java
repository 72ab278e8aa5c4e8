package com.talvibex.laser.service.jindie.model;

import com.talvibex.laser.service.jindie.util.tongshangyun.OpenRequest;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class OpenServiceRequest extends OpenRequest {
	private String clientAppId;
	private String jumpUrl;

	public String getClientAppId() {
		return clientAppId;
	}

	public void setClientAppId(String clientAppId) {
		this.clientAppId = clientAppId;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}
}
