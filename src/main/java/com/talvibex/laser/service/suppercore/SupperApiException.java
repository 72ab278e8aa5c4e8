package com.talvibex.laser.service.suppercore;

/**
 * Business error of an api call: the router reports it as subCode/subMsg of the answer
 * (see SpringRouterUtil). Unchecked, so service methods need not declare it.
 */
public class SupperApiException extends RuntimeException {

	private static final long serialVersionUID = -2458516337914457447L;

	/** error code, e.g. "um.USER.UserServiceImpl.save.null" */
	private String errCode;
	/** error message */
	private String errMsg;

	public SupperApiException() {
		super();
	}

	/**
	 * A message only: it is used as code and message alike.
	 */
	public SupperApiException(String errMsg) {
		super(errMsg);
		this.errCode = errMsg;
		this.errMsg = errMsg;
	}

	public SupperApiException(String errCode, String errMsg) {
		super(errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public SupperApiException(String errCode, String errMsg, Throwable cause) {
		super(errMsg, cause);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	/**
	 * A code and its cause: the message is the cause's message.
	 */
	public SupperApiException(String errCode, Throwable cause) {
		super(null == cause ? errCode : cause.getMessage(), cause);
		this.errCode = errCode;
		this.errMsg = null == cause ? errCode : cause.getMessage();
	}

	/**
	 * Wraps a cause; code and message are taken from it when it is itself a SupperApiException,
	 * otherwise the code is the cause's class name.
	 */
	public SupperApiException(Throwable cause) {
		super(null == cause ? null : cause.getMessage(), cause);
		if (cause instanceof SupperApiException) {
			this.errCode = ((SupperApiException) cause).getErrCode();
			this.errMsg = ((SupperApiException) cause).getErrMsg();
		} else if (null != cause) {
			this.errCode = cause.getClass().getName();
			this.errMsg = cause.getMessage();
		}
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[" + errCode + "]:" + errMsg;
	}
}
