// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): its transport exception.
package com.jd.open.api.sdk;

public class JdException extends Exception {

	private static final long serialVersionUID = 1L;

	private String errCode;

	private String errMsg;

	public JdException(String errMsg) {
		super(errMsg);
		this.errMsg = errMsg;
	}

	public JdException(Throwable cause) {
		super(cause);
		this.errMsg = cause.getMessage();
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
