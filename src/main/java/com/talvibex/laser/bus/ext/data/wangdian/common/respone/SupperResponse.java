package com.talvibex.laser.bus.ext.data.wangdian.common.respone;

/**
 * Answer of a call 006_wangdian's facades (integration.facade.http) send: the body as received, which
 * each answer reads into its own fields (makeDomain).
 */
public abstract class SupperResponse {

	private String body;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public abstract void makeDomain(String body);
}
