package com.talvibex.laser.service.balanceaccount.constant;

/**
 * On-account state of a clear record or a bill file line: 0 the amounts match, 1 on account (a
 * gap between this system and the channel's bill, or a line with no record here).
 */
public enum BaBalanceaOnStateEnum {

	NOT_ON_ACCOUNT_0(0), ON_ACCOUNT_1(1);

	private final Integer code;

	BaBalanceaOnStateEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
