package com.talvibex.laser.service.ext.channel.jdvop.enums;

/**
 * Result codes of the channel's JD call helpers (JdInterfaceUtil's UtilResultBean): success or error.
 */
public enum ResultCode {

	SUCCESS("0000", "操作成功"),
	ERROR("9999", "操作失败");

	private String code;

	private String message;

	ResultCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
