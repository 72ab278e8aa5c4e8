/*
 * Adds ten String fields of a wallet request to BaseParam: an outside user id, a wallet id, extra
 * data, a client IP, notify and callback addresses, a jump type, a register number, a merchant
 * order number and a file id. Each field has a plain getter and setter with no check, so any of
 * them may be null or empty when sent.
 */
package com.talvibex.laser.service.exdate.domain;

/** Wallet ticket / wallet id request (applyTicket, queryWalletId, queryAcctInfo) of an outside user. */
public class VoucherApplyTicketParam extends BaseParam {

	private String extUserId;
	private String walletId;
	private String extData;
	/**
	 * Kept as text, so nothing here checks that it is a valid IP address.
	 */
	private String clientIp;
	/**
	 * Both addresses are plain Strings with no format check.
	 */
	private String notifyUrl;
	private String callbackUrl;
	/**
	 * A String, so its allowed values come from callers.
	 */
	private String jumpType;
	private String registerNo;
	private String mctOrderNo;
	private String regInfoFileId;

	public String getExtUserId() {
		return extUserId;
	}

	public void setExtUserId(String extUserId) {
		this.extUserId = extUserId;
	}

	public String getWalletId() {
		return walletId;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getJumpType() {
		return jumpType;
	}

	public void setJumpType(String jumpType) {
		this.jumpType = jumpType;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getMctOrderNo() {
		return mctOrderNo;
	}

	public void setMctOrderNo(String mctOrderNo) {
		this.mctOrderNo = mctOrderNo;
	}

	public String getRegInfoFileId() {
		return regInfoFileId;
	}

	public void setRegInfoFileId(String regInfoFileId) {
		this.regInfoFileId = regInfoFileId;
	}
}
