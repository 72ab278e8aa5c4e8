/*
 * Builds a goods-sending push whose only own field is the sending bill. ZsRequest.getTextParams
 * adds the common fields and the sign around it, and the answer is read as ZsSendgoodsResponse.
 */
package com.talvibex.laser.service.adapter.zs.integration.request;

import com.talvibex.laser.service.adapter.zs.integration.respone.ZsSendgoodsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A goods-sending push: the sending bill as one JSON field.
 */
public class ZsSendgoodsRequest extends ZsRequest<ZsSendgoodsResponse> {
	/**
	 * Sent as given under the key sgSendgoodsReDomain; when it is null the key is dropped with no
	 * error.
	 */
	private String sgSendgoodsReDomain;

	public String getSgSendgoodsReDomain() {
		return sgSendgoodsReDomain;
	}

	public void setSgSendgoodsReDomain(String sgSendgoodsReDomain) {
		this.sgSendgoodsReDomain = sgSendgoodsReDomain;
	}

	@Override
	protected Map<String, Object> getBodyParams() {
		Map<String, Object> bodyParam = new HashMap<String, Object>();
		bodyParam.put("sgSendgoodsReDomain", sgSendgoodsReDomain);
		return bodyParam;
	}

	@Override
	public Class<ZsSendgoodsResponse> getResponseClass() {
		return ZsSendgoodsResponse.class;
	}
}
