package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The answer to the travel platform's order state push (309_service's PayOrderState): errno "0" when
 * taken, "1" with errmsg when refused.
 */
public class PayOrderStateResponse {

	private String errno;
	private String errmsg;

	public PayOrderStateResponse() {
	}

	public PayOrderStateResponse(String errno) {
		this.errno = errno;
	}

	public String getErrno() {
		return errno;
	}

	public void setErrno(String errno) {
		this.errno = errno;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
}
