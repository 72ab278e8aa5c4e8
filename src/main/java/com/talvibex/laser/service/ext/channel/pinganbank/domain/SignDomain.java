package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * The sign-up message (PayBuilder.toFormatString writes the fields in this order).
 */
public class SignDomain {

	private String funcFlag;

	public String getFuncFlag() {
		return funcFlag;
	}

	public void setFuncFlag(String funcFlag) {
		this.funcFlag = funcFlag;
	}

	private java.util.Date txDate;

	public java.util.Date getTxDate() {
		return txDate;
	}

	public void setTxDate(java.util.Date txDate) {
		this.txDate = txDate;
	}
}
