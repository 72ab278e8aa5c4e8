package com.talvibex.laser.service.ext.maihe.facade.response.oa;

/**
 * The OA's answer to a user, address, rebate or promotion submission: its errorCode ("0" is
 * success), errorMessage and data, as BusUserServiceImpl and BusStoreServiceImpl read them.
 */
public class OaResponse {

	private String errorCode;

	private String errorMessage;

	private String data;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
