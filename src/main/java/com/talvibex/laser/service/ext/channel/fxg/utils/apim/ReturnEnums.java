package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

/**
 * 网关返回码: a response whose error code is set is a failed call.
 */
public enum ReturnEnums {

	error("error", "调用失败");

	private final String errCode;

	private final String errMsg;

	ReturnEnums(String errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
