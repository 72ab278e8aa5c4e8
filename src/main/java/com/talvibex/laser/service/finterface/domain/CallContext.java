/*
 * Carries the outcome of one outside call: a success flag, an error message, the result text and a
 * retry flag, each null until set.
 */
package com.talvibex.laser.service.finterface.domain;

/**
 * Bean of the finance interface service; the properties its callers get and set.
 */
public class CallContext {
	private Boolean callSuccess;
	private String errorMsg;
	private String result;
	private Boolean retry;

	public Boolean getCallSuccess() {
		return callSuccess;
	}

	public void setCallSuccess(Boolean callSuccess) {
		this.callSuccess = callSuccess;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public Boolean getRetry() {
		return retry;
	}

	public void setRetry(Boolean retry) {
		this.retry = retry;
	}

	/**
	 * Returns true only when callSuccess is Boolean.TRUE, so an unset flag reads as failure;
	 * getCallSuccess instead returns the stored Boolean, which may be null. isRetry treats an
	 * unset retry flag the same way.
	 */
	public boolean isCallSuccess() {
		return Boolean.TRUE.equals(callSuccess);
	}

	public boolean isRetry() {
		return Boolean.TRUE.equals(retry);
	}
}
