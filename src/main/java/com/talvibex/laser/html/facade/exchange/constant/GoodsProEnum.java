package com.talvibex.laser.html.facade.exchange.constant;

/**
 * Kinds of goods (goodsPro) the pages save and list: plain goods ("0", the resource service's "0普通"), purchase
 * demands (求购) and supply offers (供应). The last two codes are this project's choice, see README Notes.
 */
public enum GoodsProEnum {

	sp("0", "商品"), qg("3", "采购需求"), gy("4", "供应需求");

	private final String code;
	private final String name;

	GoodsProEnum(String code, String name) {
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
