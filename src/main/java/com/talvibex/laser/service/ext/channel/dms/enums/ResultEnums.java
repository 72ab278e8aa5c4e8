/*
 * Pairs two outcome constants with string codes, "0" for success and "-1" for error, read through
 * getCode.
 */
package com.talvibex.laser.service.ext.channel.dms.enums;

public enum ResultEnums {

	success ("0"), //通过
	error("-1");
	private   String errCode;
	public String getCode() {
		return errCode;
	}
	public void setErrCode(String errCode) {
		this.errCode=errCode;
	}

	private ResultEnums(String errCode){
		setErrCode(errCode);
	}

}
