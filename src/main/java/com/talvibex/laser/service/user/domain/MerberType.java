package com.talvibex.laser.service.user.domain;

/**
 * Member types of a user info, compared with the string form of userinfoType.
 */
public enum MerberType {

	/** member of the previous (pre) level */
	PRE("1");

	private final String code;

	MerberType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
