package com.talvibex.laser.service.financetitile.constants;

/**
 * Data state of a finance title: 0 normal (in use, loaded into the title cache), 1 stopped.
 */
public enum FtFinanceTitileDataStateEnum {

	NORMAL(0), STOP(1);

	private final Integer code;

	FtFinanceTitileDataStateEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
