package com.talvibex.laser.service.esb.core.core;

import com.talvibex.laser.service.suppercore.core.InvokeId;

import java.io.Serializable;

/**
 * The answer of a service of another application, with the call id it carried (whose message
 * level the adapters take over).
 */
public class EsbReBean<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success = true;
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
