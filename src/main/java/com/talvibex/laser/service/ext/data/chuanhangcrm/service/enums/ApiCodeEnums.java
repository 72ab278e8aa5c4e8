package com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums;

/**
 * The platform's api codes the CRM bridge calls through the router.
 */
public enum ApiCodeEnums {

	getUserinfoByUserCode("um.user.getUserinfoByUserCode");

	private final String apiCode;

	ApiCodeEnums(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}
}
