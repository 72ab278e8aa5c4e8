/*
 * Request bean with three string fields. getTextParams copies them under their own names into a
 * new map, and getResponseClass ties the request to SendMessageResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SendMessageResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM's sending of a verification code to the customer's mobile (data.outMessage.sendMessage).
 */
public class SendMessageRequest extends SupperRequest<SendMessageResponse> {

	private String channelType;

	/**
	 * A free string: no format or length check is applied before it is sent.
	 */
	private String mobile;

	private String customerId;

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map on each call; all three keys are present, and an unset field shows up as a
		// null value.
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("mobile", getMobile());
		bodyParams.put("customerId", getCustomerId());
		return bodyParams;
	}

	@Override
	public Class<SendMessageResponse> getResponseClass() {
		return SendMessageResponse.class;
	}

	/**
	 * Accepts any field values, including null mobile or customerId.
	 */
	public void check() throws ApiException {
	}
}
