package com.talvibex.laser.service.financetitile.constants;

/**
 * Level of a finance title (the trial balance reads the third-level titles).
 */
public enum FtFinanceTitileLevelEnum {

	LEVEL_1(1), LEVEL_2(2), LEVEL_3(3);

	private final Integer code;

	FtFinanceTitileLevelEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
