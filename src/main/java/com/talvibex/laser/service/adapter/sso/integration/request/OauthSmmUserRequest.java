/*
 * Request for one call that sends a single field, auth_token, and names OauthSmmUserResponse as
 * the class a facade instantiates for the answer. topHttpMethod is not set here, so unless the
 * caller sets it, the call goes to the bare host. getTextParams builds a new map on each call.
 */
package com.talvibex.laser.service.adapter.sso.integration.request;

import com.talvibex.laser.service.adapter.sso.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.sso.integration.respone.OauthSmmUserResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in service's user of a password-free login token (form field auth_token).
 */
public class OauthSmmUserRequest extends SupperRequest<OauthSmmUserResponse> {

	private String auth_token;

	public String getAuth_token() {
		return auth_token;
	}

	public void setAuth_token(String auth_token) {
		this.auth_token = auth_token;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		// A null token is put in as a null value rather than left out of the map.
		params.put("auth_token", auth_token);
		return params;
	}

	@Override
	public Class<OauthSmmUserResponse> getResponseClass() {
		return OauthSmmUserResponse.class;
	}
}
