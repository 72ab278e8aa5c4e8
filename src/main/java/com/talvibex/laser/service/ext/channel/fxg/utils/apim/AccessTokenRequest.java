/*
 * Request for a gateway access token that carries the service's key and secret. getTextParams
 * copies the fields into the parameter map through BeanUtils.copyAllPropertysNotNull, and
 * getResponseClass binds the reply to AccessTokenResponse.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 取网关access-token (the service's key and secret)
 */
public class AccessTokenRequest extends SupperRequest<AccessTokenResponse> {

	private String key;

	private String secret;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> map = new HashMap<>();
		try {
			// A copy failure is only printed, and the map is still returned, possibly empty, so
			// the call goes on without the key or secret instead of failing.
			BeanUtils.copyAllPropertysNotNull(map, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	@Override
	public Class<AccessTokenResponse> getResponseClass() {
		return AccessTokenResponse.class;
	}

	/**
	 * No validation runs, so an unset key or secret is not caught before sending.
	 */
	public void check() throws ApiException {
	}
}
