package com.talvibex.laser.service.adapter.oms.common;

/**
 * Error codes a response of the sign-in service sets when its answer is not a success.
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
