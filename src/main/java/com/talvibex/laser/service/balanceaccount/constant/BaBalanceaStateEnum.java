package com.talvibex.laser.service.balanceaccount.constant;

/**
 * Reconciliation state of a clear record: 0 not started, 1 finished (compared with the bill).
 */
public enum BaBalanceaStateEnum {

	NOTSTARTED(0), FINISH(1);

	private final Integer code;

	BaBalanceaStateEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
