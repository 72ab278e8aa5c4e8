package com.talvibex.laser.service.exdate.domain;

/** Envelope of a wallet gateway request: issuer, serial, send time and the parameters as JSON (msgBody). */
public class WalletRequest {

	private String issrId;
	private String reqSn;
	private String sndDate;
	private String msgBody;

	public String getIssrId() {
		return issrId;
	}

	public void setIssrId(String issrId) {
		this.issrId = issrId;
	}

	public String getReqSn() {
		return reqSn;
	}

	public void setReqSn(String reqSn) {
		this.reqSn = reqSn;
	}

	public String getSndDate() {
		return sndDate;
	}

	public void setSndDate(String sndDate) {
		this.sndDate = sndDate;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}
}
