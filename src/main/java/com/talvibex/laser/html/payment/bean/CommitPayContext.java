package com.talvibex.laser.html.payment.bean;

/**
 * What a dynamic payment's commit answers the page: an error message, or whether the trade is
 * already settled without the bank (the account paid all of it), the account's part and the trade.
 */
public class CommitPayContext {

	private String errorMsg;
	private boolean payFinish;
	private String accountAmount;
	private String ptradeSeqno;

	public CommitPayContext(String errorMsg, boolean payFinish) {
		this.errorMsg = errorMsg;
		this.payFinish = payFinish;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public boolean isPayFinish() {
		return payFinish;
	}

	public void setPayFinish(boolean payFinish) {
		this.payFinish = payFinish;
	}

	public String getAccountAmount() {
		return accountAmount;
	}

	public void setAccountAmount(String accountAmount) {
		this.accountAmount = accountAmount;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
}
