/*
 * Each constant binds a fixed code string in its constructor, and that string never changes
 * afterwards; there is one constant at present.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.enums;

/**
 * 聚水潭对接调用的平台服务的 api code，由 getApiCode 读取。
 */
public enum ApiCodeEnums {
	getUserinfoByUserCode("um.user.getUserinfoByUserCode");

	private String apiCode;

	ApiCodeEnums(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}
}
