/*
 * Carries the four values the CRM needs to check a sent verification code and turns them into
 * request parameters through getTextParams. getResponseClass tells the caller to bind the reply as
 * a VerifyMessageResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.VerifyMessageResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM's check of a verification code the customer was sent (data.outMessage.checkMessage).
 */
public class VerifyMessageRequest extends SupperRequest<VerifyMessageResponse> {

	private String channelType;

	private String mobile;

	private String validateCode;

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

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map is built on each call, and all four keys are always put, so a field that was
		// never set is sent as a null value rather than left out.
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("mobile", getMobile());
		bodyParams.put("validateCode", getValidateCode());
		bodyParams.put("customerId", getCustomerId());
		return bodyParams;
	}

	@Override
	public Class<VerifyMessageResponse> getResponseClass() {
		return VerifyMessageResponse.class;
	}

	/**
	 * Throws for no field values, so null or blank fields reach getTextParams unchanged.
	 */
	public void check() throws ApiException {
	}
}
