package com.talvibex.laser.service.logistics.kdniao.enums;

/**
 * Result codes of the express-data service's online waybill order; the constant's name is CODE_
 * and the code.
 */
public enum KdniaoResponseCodeEnum {

	CODE_100("100", "成功"),
	CODE_101("101", "缺少必要参数"),
	CODE_102("102", "校验问题"),
	CODE_103("103", "格式问题"),
	CODE_104("104", "用户问题"),
	CODE_105("105", "其他错误"),
	CODE_106("106", "该订单号已下单成功");

	private final String code;

	private final String msg;

	KdniaoResponseCodeEnum(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
