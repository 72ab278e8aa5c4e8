/*
 * Refund push request whose body map holds exactly one key, ocRefundReDomain, and whose answer is
 * built as a ZsRefundResponse.
 */
package com.talvibex.laser.service.adapter.zs.integration.request;

import com.talvibex.laser.service.adapter.zs.integration.respone.ZsRefundResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A refund push: the refund as one JSON field.
 */
public class ZsRefundRequest extends ZsRequest<ZsRefundResponse> {
	/**
	 * Held as a String and sent as is, never parsed or checked here; a null value is put
	 * unchanged.
	 */
	private String ocRefundReDomain;

	public String getOcRefundReDomain() {
		return ocRefundReDomain;
	}

	public void setOcRefundReDomain(String ocRefundReDomain) {
		this.ocRefundReDomain = ocRefundReDomain;
	}

	@Override
	protected Map<String, Object> getBodyParams() {
		Map<String, Object> bodyParam = new HashMap<String, Object>();
		bodyParam.put("ocRefundReDomain", ocRefundReDomain);
		return bodyParam;
	}

	@Override
	public Class<ZsRefundResponse> getResponseClass() {
		return ZsRefundResponse.class;
	}
}
