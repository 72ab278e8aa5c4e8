package com.talvibex.laser.service.suppercore;

/**
 * System error of an api call (no service, no method, a failed invocation): the router reports
 * it as errorCode/msg of the answer (see SpringRouterUtil). Unchecked.
 */
public class SupperSysException extends RuntimeException {

	private static final long serialVersionUID = 6613946416012219021L;

	/** error code, e.g. "ecore.ESB.CORE.BusUtil.invoke.service" */
	private String errCode;
	/** error message */
	private String errMsg;

	public SupperSysException() {
		super();
	}

	/**
	 * A message only: it is used as code and message alike.
	 */
	public SupperSysException(String errMsg) {
		super(errMsg);
		this.errCode = errMsg;
		this.errMsg = errMsg;
	}

	public SupperSysException(String errCode, String errMsg) {
		super(errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public SupperSysException(String errCode, String errMsg, Throwable cause) {
		super(errMsg, cause);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	/**
	 * A code and its cause: the message is the cause's message.
	 */
	public SupperSysException(String errCode, Throwable cause) {
		super(null == cause ? errCode : cause.getMessage(), cause);
		this.errCode = errCode;
		this.errMsg = null == cause ? errCode : cause.getMessage();
	}

	/**
	 * Wraps a cause; code and message are taken from it when it is itself a SupperSysException,
	 * otherwise the code is the cause's class name.
	 */
	public SupperSysException(Throwable cause) {
		super(null == cause ? null : cause.getMessage(), cause);
		if (cause instanceof SupperSysException) {
			this.errCode = ((SupperSysException) cause).getErrCode();
			this.errMsg = ((SupperSysException) cause).getErrMsg();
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
