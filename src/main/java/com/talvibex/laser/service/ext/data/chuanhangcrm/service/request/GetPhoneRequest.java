/*
 * Request bean with three string fields. getTextParams copies them into a new map under their own
 * names, and getResponseClass names the type the answer is read into.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.GetPhoneResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM's customer query (data.outMessage.getCustomer): the customer's account number and type in the channel; answered with its CardVoucherModel (MobileNumber ...).
 */
public class GetPhoneRequest extends SupperRequest<GetPhoneResponse> {

	private String channelType;

	private String accountNumber;

	private String accountType;

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map on every call, so changing the returned map never touches this request.
		Map<String, Object> bodyParams = new HashMap<>();
		// Null fields are still put, as keys with null values, since HashMap permits them; the map
		// always holds exactly these three keys.
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("accountNumber", getAccountNumber());
		bodyParams.put("accountType", getAccountType());
		return bodyParams;
	}

	/**
	 * Fixes the response type to GetPhoneResponse for the generic SupperRequest.
	 */
	@Override
	public Class<GetPhoneResponse> getResponseClass() {
		return GetPhoneResponse.class;
	}

	/**
	 * No field is checked here: any combination, including all null, passes.
	 */
	public void check() throws ApiException {
	}
}
