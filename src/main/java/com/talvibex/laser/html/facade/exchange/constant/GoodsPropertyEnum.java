package com.talvibex.laser.html.facade.exchange.constant;

/**
 * Goods properties (goodsProperty) the goods pages set: the Excel import saves real goods (实物). Its code "0" is this
 * project's choice (the services compare goodsProperty with codes of their own, none "0"), see README Notes.
 */
public enum GoodsPropertyEnum {

	ENTITY("0", "实物");

	private final String code;
	private final String name;

	GoodsPropertyEnum(String code, String name) {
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
