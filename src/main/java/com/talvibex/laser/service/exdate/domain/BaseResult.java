package com.talvibex.laser.service.exdate.domain;

/** Answer of the wallet gateway: its reply code (00000 = done) and text. */
public class BaseResult {

	private String rspCode;
	private String rspResult;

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
}
