package com.talvibex.laser.html.facade.vd.constant;

/**
 * An inner account's type (vd_faccount_inner's faccountType), which a tenant's inner accounts carry as data: the
 * marketing red packet account. No part sets or compares one, so the code is a plain one apart from the outer
 * account types (101, 201, a member's letter + 01/02).
 */
public enum VdFaccountInnerTypeEnum {

	REDPACKET_TYPE("REDPACKET");

	private final String code;

	VdFaccountInnerTypeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
