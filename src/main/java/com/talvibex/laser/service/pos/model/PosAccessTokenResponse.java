/*
 * Carries a token reply as a success flag, a returnData string and a numeric code, each with a
 * plain getter and setter.
 */
package com.talvibex.laser.service.pos.model;

import java.io.Serializable;

/**
 * The JBS POS token answer.
 */
public class PosAccessTokenResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Boolean and Integer fields start as null, so unboxing an unset success or code throws
	 * NullPointerException.
	 */
	private Boolean success;
	private String returnData;
	private Integer code;


	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getReturnData() {
		return returnData;
	}

	public void setReturnData(String returnData) {
		this.returnData = returnData;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

}
