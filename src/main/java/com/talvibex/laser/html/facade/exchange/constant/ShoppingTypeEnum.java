package com.talvibex.laser.html.facade.exchange.constant;

/** A cart's kind (shoppingType) as the pages set it: type0 the shop cart, type1 the member's stock cart (031's goods choice). */
public enum ShoppingTypeEnum {

	type0("0"), type1("1");

	private final String code;

	ShoppingTypeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
