/*
 * Carries one member-to-member transfer: memberPay fills the amounts and references, and
 * PayBuilder.toFormatString turns the result into the 1332 request content. The paying and
 * receiving members each appear twice, as a bank account id and as a third-party customer id.
 * memberPay never sets those ids, the supervising account or the function flag, so they come from
 * the object getUserInfo returns. All values, amounts included, are plain Strings passed through
 * unchanged.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * The member-to-member transfer message (PayBuilder.toFormatString writes the fields in this order).
 */
public class UserPayDomain {

	private String supAcctId;
	private String funcFlag;
	private String outCustAcctId;
	private String outThirdCustId;
	private String inCustAcctId;
	private String inThirdCustId;
	/**
	 * memberPay stores its amount argument unchanged, so the format is whatever the caller passed.
	 */
	private String tranAmount;
	private String handFee;
	private String ccyCode;
	/**
	 * memberPay puts the merchant order number here.
	 */
	private String paySerialNo;
	/**
	 * memberPay uses this same generated id as the message id, tying the request to its content.
	 */
	private String thirdHtId;
	private String thirdHtCont;
	private String note;
	private String reserve;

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

	public String getOutCustAcctId() {
		return outCustAcctId;
	}

	public void setOutCustAcctId(String outCustAcctId) {
		this.outCustAcctId = outCustAcctId;
	}

	public String getOutThirdCustId() {
		return outThirdCustId;
	}

	public void setOutThirdCustId(String outThirdCustId) {
		this.outThirdCustId = outThirdCustId;
	}

	public String getInCustAcctId() {
		return inCustAcctId;
	}

	public void setInCustAcctId(String inCustAcctId) {
		this.inCustAcctId = inCustAcctId;
	}

	public String getInThirdCustId() {
		return inThirdCustId;
	}

	public void setInThirdCustId(String inThirdCustId) {
		this.inThirdCustId = inThirdCustId;
	}

	public String getTranAmount() {
		return tranAmount;
	}

	public void setTranAmount(String tranAmount) {
		this.tranAmount = tranAmount;
	}

	public String getHandFee() {
		return handFee;
	}

	public void setHandFee(String handFee) {
		this.handFee = handFee;
	}

	public String getCcyCode() {
		return ccyCode;
	}

	public void setCcyCode(String ccyCode) {
		this.ccyCode = ccyCode;
	}

	public String getPaySerialNo() {
		return paySerialNo;
	}

	public void setPaySerialNo(String paySerialNo) {
		this.paySerialNo = paySerialNo;
	}

	public String getThirdHtId() {
		return thirdHtId;
	}

	public void setThirdHtId(String thirdHtId) {
		this.thirdHtId = thirdHtId;
	}

	public String getThirdHtCont() {
		return thirdHtCont;
	}

	public void setThirdHtCont(String thirdHtCont) {
		this.thirdHtCont = thirdHtCont;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
