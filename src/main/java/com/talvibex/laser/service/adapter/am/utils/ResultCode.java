/*
 * Two result codes, success as "0" and error as "-1"; getCode returns the stored string.
 */
package com.talvibex.laser.service.adapter.am.utils;

public enum ResultCode {
    success("0"),
 
    error("-1");
 
 
    private String errCode;
 
    public String getCode() {
        return this.errCode;
    }
 
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }


	private ResultCode(String errCode) {
        this.setErrCode(errCode);
    }
}
