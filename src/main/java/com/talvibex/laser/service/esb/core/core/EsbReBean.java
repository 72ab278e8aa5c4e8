package com.talvibex.laser.service.esb.core.core;

import java.io.Serializable;

import com.talvibex.laser.service.suppercore.core.InvokeId;

/**
 * The answer another router app gives over HTTP: success flag, error code and message, the data
 * object and the call-id stack of the call (read back by the channels' handleInvokeId).
 */
public class EsbReBean<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String errorCode;
	private String msg;
	private T dataObj;
	private InvokeId invokeId;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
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

	public T getDataObj() {
		return dataObj;
	}

	public void setDataObj(T dataObj) {
		this.dataObj = dataObj;
	}

	public InvokeId getInvokeId() {
		return invokeId;
	}

	public void setInvokeId(InvokeId invokeId) {
		this.invokeId = invokeId;
	}
}
