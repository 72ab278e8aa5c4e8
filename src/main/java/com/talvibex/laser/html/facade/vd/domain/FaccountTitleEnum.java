package com.talvibex.laser.html.facade.vd.domain;

/**
 * An account title of the vd flow lines (vd_faccount_outer_dt's faccountTitileCode, faccountOuterName and orderDc):
 * the basic account's spending, as the contract engine writes its payment lines (title 2001002001, "基本户",
 * direction 1; its refunds are direction 2).
 */
public enum FaccountTitleEnum {

	BASE_ACCOUNT_EXP("2001002001", "基本户", "1");

	private final String titleCode;

	private final String titleName;

	private final String dc;

	FaccountTitleEnum(String titleCode, String titleName, String dc) {
		this.titleCode = titleCode;
		this.titleName = titleName;
		this.dc = dc;
	}

	public String getTitleCode() {
		return titleCode;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getDc() {
		return dc;
	}
}
