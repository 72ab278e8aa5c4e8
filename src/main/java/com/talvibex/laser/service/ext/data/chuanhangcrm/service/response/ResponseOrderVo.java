package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The answer to an order creation: errCode ("success" or "error"), errMsg, and the pay page's url.
 */
public class ResponseOrderVo {

	private String errCode;

	private String errMsg;

	private String payUrl;

	public ResponseOrderVo() {
	}

	public ResponseOrderVo(String errCode, String errMsg, String payUrl) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.payUrl = payUrl;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
}
