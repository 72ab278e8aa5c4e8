package com.talvibex.laser.html.facade.cp.domain;

/** A bank's card number range (the card's bank as the recharge and withdraw pages look it up). */
public class CpBankCardReDomain {

	private String bankcardCode;
	private String bankcodeBankname;
	private String bankcodeMark;

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getBankcodeBankname() {
		return bankcodeBankname;
	}

	public void setBankcodeBankname(String bankcodeBankname) {
		this.bankcodeBankname = bankcodeBankname;
	}

	public String getBankcodeMark() {
		return bankcodeMark;
	}

	public void setBankcodeMark(String bankcodeMark) {
		this.bankcodeMark = bankcodeMark;
	}
}
