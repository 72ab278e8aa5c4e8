package com.talvibex.laser.service.esb.core.monitor;

/**
 * An invoke reject: calls of the api key, for the factors set here (null: any), are refused.
 * Cached by the monitor under its id (MonitorCache), indexed by the facts of IvkRejectFact.
 */
public class IvkReject {

	private Integer ivkRejectId;

	private String apiKey;

	private String inAppKey;

	private String userCode;

	private String merchantId;

	@Id
	public Integer getIvkRejectId() {
		return ivkRejectId;
	}

	public void setIvkRejectId(Integer ivkRejectId) {
		this.ivkRejectId = ivkRejectId;
	}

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
