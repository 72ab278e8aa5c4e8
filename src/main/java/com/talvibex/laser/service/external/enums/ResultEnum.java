package com.talvibex.laser.service.external.enums;

/**
 * The result codes of the ERP bridge's ResultVo.
 */
public enum ResultEnum {
	SUCCESS(0, "success"), ERROR(1, "error");

	private int code;

	private String msg;

	ResultEnum(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
