package com.talvibex.laser.service.esb.core.monitor;

/**
 * The facts of a call that an invoke reject (or an event control) is matched on: the api key
 * (code and version) and the factors - calling application, user, merchant. The fields declared
 * here are the factor property names.
 */
public class IvkRejectFact {

	private String apiKey;

	private String inAppKey;

	private String userCode;

	private String merchantId;

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getInAppKey() {
		return inAppKey;
	}

	public void setInAppKey(String inAppKey) {
		this.inAppKey = inAppKey;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
}
