package com.talvibex.laser.html.facade.mm.domain;

/** A member's operator account as the mm.merber.* queries answer it. */
public class MmMbuserReDomain extends com.talvibex.laser.service.merbermanage.domain.MmMbuserDomain {

	private static final long serialVersionUID = 1L;

	/** how many bank cards the broker holds (the broker list counts them) */
	private Integer bankCardNum;

	public Integer getBankCardNum() {
		return bankCardNum;
	}

	public void setBankCardNum(Integer bankCardNum) {
		this.bankCardNum = bankCardNum;
	}

	/** the broker's commission */
	private java.math.BigDecimal allCommission;

	public java.math.BigDecimal getAllCommission() {
		return allCommission;
	}

	public void setAllCommission(java.math.BigDecimal allCommission) {
		this.allCommission = allCommission;
	}

	/** the commission not yet settled */
	private java.math.BigDecimal unclearedCommission;

	public java.math.BigDecimal getUnclearedCommission() {
		return unclearedCommission;
	}

	public void setUnclearedCommission(java.math.BigDecimal unclearedCommission) {
		this.unclearedCommission = unclearedCommission;
	}

	/** the commission settled */
	private java.math.BigDecimal clearedCommission;

	public java.math.BigDecimal getClearedCommission() {
		return clearedCommission;
	}

	public void setClearedCommission(java.math.BigDecimal clearedCommission) {
		this.clearedCommission = clearedCommission;
	}
}
