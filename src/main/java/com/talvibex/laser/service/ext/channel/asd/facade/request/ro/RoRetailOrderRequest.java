package com.talvibex.laser.service.ext.channel.asd.facade.request.ro;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.facade.response.ro.RoRetailOrderResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of a POS retail order call (BusOrderServiceImpl: its method is the outside api, its biz content the order query or order), sent as the POS
 * member queries are: method, access_token and biz_Content.
 */
public class RoRetailOrderRequest extends SupperRequest<RoRetailOrderResponse> {

	private String bizcontent;

	/** the fields as 304_yz's bridge gives them (method, access_token, biz_Content); sent as they are when set */
	private Map<String, Object> map;

	@Override
	public void intOutsideApiUrl() {
	}

	@Override
	public Map<String, Object> getTextParams() {
		if (null != map) {
			return new HashMap<String, Object>(map);
		}
		Map<String, Object> txtParams = new HashMap<String, Object>();
		txtParams.put("method", getOutsideApiUrl());
		txtParams.put("access_token", getAccessToken());
		txtParams.put("biz_Content", bizcontent);
		return txtParams;
	}

	@Override
	public Class<RoRetailOrderResponse> getResponseClass() {
		return RoRetailOrderResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public String getBizcontent() {
		return bizcontent;
	}

	public void setBizcontent(String bizcontent) {
		this.bizcontent = bizcontent;
	}

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
}
