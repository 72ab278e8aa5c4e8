/*
 * Gives the success code "0" and the error code "-1", which are read through getCode.
 */
package com.talvibex.laser.service.openapi.core.enums;

public enum ResultCode {

	success(  "0"),

	error(  "-1");
	private String errCode;

	public String getCode() {
		return errCode;
	}
	/**
	 * Changes the code on the single shared constant, and the change is seen by every caller.
	 */
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	ResultCode( String errCode) {
		setErrCode(errCode);
		
	}
}
