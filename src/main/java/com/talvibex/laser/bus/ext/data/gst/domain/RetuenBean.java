/*
 * Holds one reply as an error code, message and payload, built either for an error or for data.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;

/**
 * The answer the toll-road bridge gives: error code and message, or the data.
 */
public class RetuenBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorCode;
	private String msg;
	private Object dataObj;

	public RetuenBean() {
	}

	public RetuenBean(String errorCode, String msg) {
		this.errorCode = errorCode;
		this.msg = msg;
	}

	/**
	 * Unlike ReturnBean's payload constructor, this one leaves errorCode and msg null rather than
	 * setting a success code.
	 */
	public RetuenBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}

}
