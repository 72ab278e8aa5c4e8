/*
 * Holds one reply as three plain fields, built either from a code and message for an error or from
 * a payload for success, and read and written field by field through the accessors.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.common.respone;

import java.io.Serializable;

/**
 * The answer extPoints gives the app: code and msg ("0" when ok) and the data.
 */
public class ReturnBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	private Object data;

	/**
	 * Declared because the other two constructors remove Java's implicit no-argument one; it
	 * leaves all three fields null.
	 */
	public ReturnBean() {
	}

	/**
	 * Leaves data null, so only code and msg are filled.
	 */
	public ReturnBean(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public ReturnBean(Object data) {
		this.code = "0";
		this.msg = "success";
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
