package com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums;

/**
 * The CRM api's answer codes the bridge compares with (a response's errorCode, an authentication's result).
 */
public enum ReturnEnums {

	error("error", "调用失败"),

	Authsuccess("0", "认证成功"),

	Autherror("1", "认证失败");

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
