package com.talvibex.laser.service.adapter.zq.common;

/**
 * Error codes a response of the zq integration service sets when its answer is not a success.
 */
public enum ResultEnums {
	error("error");

	private final String errCode;

	ResultEnums(String errCode) {
		this.errCode = errCode;
	}

	public String getErrCode() {
		return errCode;
	}
}
