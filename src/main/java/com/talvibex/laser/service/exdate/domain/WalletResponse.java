package com.talvibex.laser.service.exdate.domain;

/** Envelope of a wallet gateway answer: serial, reply code and the result as JSON (msgBody). */
public class WalletResponse {

	private String reqSn;
	private String rspCode;
	private String rspResult;
	private String msgBody;

	public String getReqSn() {
		return reqSn;
	}

	public void setReqSn(String reqSn) {
		this.reqSn = reqSn;
	}

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getRspResult() {
		return rspResult;
	}

	public void setRspResult(String rspResult) {
		this.rspResult = rspResult;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}
}
