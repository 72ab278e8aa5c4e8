package com.talvibex.laser.html.facade.mm.constant;

/**
 * A member's account state (mm_merber's merberState): 2 opened, as the member service sets it when it opens a
 * member's accounts (0 not yet, 1 opening).
 */
public enum MmMerberStateEnum {

	ONLINE(2);

	private final Integer code;

	MmMerberStateEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
