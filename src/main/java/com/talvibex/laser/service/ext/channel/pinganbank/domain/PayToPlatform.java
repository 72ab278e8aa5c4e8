/*
 * Holds the member-to-platform transfer fields that PayBuilder1.buildPayToPlatform fills from a
 * member's qualification record, an amount, an order number and a flag; PayBuilder.toFormatString
 * then formats them as the request content. PinganPayamentService sends the result as function
 * 1031 for payments and refunds and as 1029 for freezing. Every field, the amount included, is a
 * String, so the BigDecimal amount is converted before it reaches this class.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * The member-to-platform transfer message (PayBuilder.toFormatString writes the fields in this order).
 */
public class PayToPlatform {

	private String supAcctId;
	private String funcFlag;
	private String custAcctId;
	private String thirdCustId;
	private String tranAmount;
	private String ccyCode;
	private String thirdHtId;
	private String note;

	public String getSupAcctId() {
		return supAcctId;
	}

	public void setSupAcctId(String supAcctId) {
		this.supAcctId = supAcctId;
	}

	public String getFuncFlag() {
		return funcFlag;
	}

	public void setFuncFlag(String funcFlag) {
		this.funcFlag = funcFlag;
	}

	public String getCustAcctId() {
		return custAcctId;
	}

	public void setCustAcctId(String custAcctId) {
		this.custAcctId = custAcctId;
	}

	public String getThirdCustId() {
		return thirdCustId;
	}

	public void setThirdCustId(String thirdCustId) {
		this.thirdCustId = thirdCustId;
	}

	public String getTranAmount() {
		return tranAmount;
	}

	public void setTranAmount(String tranAmount) {
		this.tranAmount = tranAmount;
	}

	public String getCcyCode() {
		return ccyCode;
	}

	public void setCcyCode(String ccyCode) {
		this.ccyCode = ccyCode;
	}

	public String getThirdHtId() {
		return thirdHtId;
	}

	public void setThirdHtId(String thirdHtId) {
		this.thirdHtId = thirdHtId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
