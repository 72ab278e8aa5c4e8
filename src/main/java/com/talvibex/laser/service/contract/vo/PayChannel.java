package com.talvibex.laser.service.contract.vo;

/**
 * One pay channel of a PayInfo (the payment service's answer); the contract code reads the channel
 * code and the outer account number.
 */
public class PayChannel {
	private String fchannelCode;
	private String faccountOuterNo;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}
}
