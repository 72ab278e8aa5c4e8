package com.talvibex.laser.service.ext.channel.asd.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.facade.response.wh.TokenResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of a new access token asked of the POS (BusStoreServiceImpl.updateToken: appid, appkey, method); the text params are the
 * entries of its map, the address the host its caller sets (or the tenant's setting, init).
 */
public class TokenRequest extends SupperRequest<TokenResponse> {

	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("updateToken");
	}

	@Override
	public Map<String, Object> getTextParams() {
		return new HashMap<String, Object>(map);
	}

	@Override
	public Class<TokenResponse> getResponseClass() {
		return TokenResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
}
