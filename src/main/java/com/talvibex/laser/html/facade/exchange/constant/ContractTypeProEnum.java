package com.talvibex.laser.html.facade.exchange.constant;

/** An order's kind (contractTypepro) as the pages set it; the till sets "0" for its orders. */
public enum ContractTypeProEnum {

	type0("0"), type2("2"), type3("3");

	private final String code;

	ContractTypeProEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
