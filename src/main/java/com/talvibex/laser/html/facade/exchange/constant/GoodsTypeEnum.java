package com.talvibex.laser.html.facade.exchange.constant;

/**
 * Goods types (goodsType) the goods pages list by; the pages use "0", real goods (实物).
 */
public enum GoodsTypeEnum {

	type0("0", "实物");

	private final String code;
	private final String name;

	GoodsTypeEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
