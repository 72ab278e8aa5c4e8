/*
 * Maps member type codes to display names through enum constants, with a static lookup that
 * returns the name for a code or an empty string when no code matches.
 */
package com.talvibex.laser.service.openapi.model;

public enum MemQua {
	PLAT("plat", "平台"),
	MERCHANT("merchant", "商家"),
	/**
	 * Shares its display name with STORE, so both "shop" and "store" look up the same text.
	 */
	SHOP("shop", "门店"),
	STORE("store", "门店"),
	DEALER("dealer", "经销商"),
	GROUP("group", "团长"),
	SUPPLIER("supplier", "供应商"),
	DIS("dis", "分销商"),
	SERVICE("service", "服务商"),
	RETAILER("retailer", "分销商");
	
	private String code;
	private String name;
	
	public String getCode() {
		return code;
	}
	
	/**
	 * Changes the constant for the whole JVM, while the switch below still matches the literal
	 * strings and not the updated code.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	MemQua(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	
	
	/**
	 * 根据会员类型编码获取会员类型名称
	 *
	 * @param code 会员类型编码
	 */
	public static String getQualityNameByCode(String code) {
		// A switch on a String throws NullPointerException for a null code; matching is
		// case-sensitive, so "Plat" falls through to the empty string.
		switch (code) {
			case "plat":
				return PLAT.name;
			case "merchant":
				return MERCHANT.name;
			case "shop":
				return SHOP.name;
			case "store":
				return STORE.name;
			case "dealer":
				return DEALER.name;
			case "group":
				return GROUP.name;
			case "dis":
				return DIS.name;
			case "service":
				return SERVICE.name;
			case "supplier":
				return SUPPLIER.name;
			case "retailer":
				return RETAILER.name;
			default:
				return "";
		}
	}
}
