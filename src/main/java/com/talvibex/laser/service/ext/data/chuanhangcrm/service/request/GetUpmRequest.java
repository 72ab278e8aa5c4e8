/*
 * Request bean for two string fields. getTextParams puts them under their own names in a new map,
 * and getResponseClass ties the request to GetUpmResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.GetUpmResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM's query of a customer's miles (data.outUpm.getUpm).
 */
public class GetUpmRequest extends SupperRequest<GetUpmResponse> {

	private String channelType;

	private String customerId;

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// Built fresh on each call, with both keys present even when a field is null.
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("customerId", getCustomerId());
		return bodyParams;
	}

	@Override
	public Class<GetUpmResponse> getResponseClass() {
		return GetUpmResponse.class;
	}

	/**
	 * Validates nothing, so an empty customerId or channelType passes.
	 */
	public void check() throws ApiException {
	}
}
