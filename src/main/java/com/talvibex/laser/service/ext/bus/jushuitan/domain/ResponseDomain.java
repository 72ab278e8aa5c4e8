/*
 * Holds a success flag, a message and an error code as a mutable bean with pass-through accessors.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;

/**
 * 合同服务（oc.contract.updateContractPayAndSgContract）的答复
 */
public class ResponseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive boolean, so a reply that never sets it reads as false rather than null.
	 */
	private boolean success;
	private String msg;
	private String errorCode;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
