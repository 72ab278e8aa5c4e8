package com.talvibex.laser.service.financetitile.constants;

/**
 * Range of the account behind a finance title: inner (the company's own accounts, whose balances
 * the trial balance carries from the daily records) or outer.
 */
public enum FtFinanceTitileRangeEnum {

	RANGE_INNER("0"), RANGE_OUTER("1");

	private final String code;

	FtFinanceTitileRangeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
