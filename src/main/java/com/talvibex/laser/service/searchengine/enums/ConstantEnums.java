package com.talvibex.laser.service.searchengine.enums;

/**
 * How the accurate conditions of a search are joined (the search's queryType); "must" is the
 * default.
 */
public enum ConstantEnums {

	must("must");

	private String code;

	private ConstantEnums(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
