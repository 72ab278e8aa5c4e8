/*
 * Base for the zq clients: holds the host and the application's key settings, and leaves sending a
 * request and signing parameters to subclasses, which build the URL from getHost plus the
 * request's method path.
 */
package com.talvibex.laser.service.adapter.zq.common.facade;

import com.talvibex.laser.service.adapter.zq.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.zq.common.respone.SupperResponse;

import java.util.Map;

/**
 * Client of the zq integration service at host, with the application's id and key (Httpfacade, HttpFormfacade).
 */
public abstract class SupperFacade {

	private String host;
	private String appkey;
	private String secret;
	private String signtype;

	public SupperFacade(String host, String appkey, String secret, String signtype) {
		this.host = host;
		this.appkey = appkey;
		this.secret = secret;
		this.signtype = signtype;
	}

	/**
	 * With this constructor appkey, secret and signtype stay null, so their getters return null.
	 */
	public SupperFacade(String host) {
		this.host = host;
	}

	public String getHost() {
		return host;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getSecret() {
		return secret;
	}

	public String getSigntype() {
		return signtype;
	}

	public abstract <T extends SupperResponse> T execute(SupperRequest<T> supperRequest);

	public abstract String sign(Map<String, String> param);
}
