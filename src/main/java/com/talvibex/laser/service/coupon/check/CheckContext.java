package com.talvibex.laser.service.coupon.check;

/**
 * Result of the coupon check chain: whether the coupon may be used, and the message of the first
 * handler that refused it.
 */
public class CheckContext {

	/** Shared answer for a request that can't be checked (no request, no rule, no handlers). */
	public static final CheckContext ERROR = new CheckContext(false, "校验失败");

	private boolean checkResult;

	private String resultMsg;

	public CheckContext(boolean checkResult, String resultMsg) {
		this.checkResult = checkResult;
		this.resultMsg = resultMsg;
	}

	public boolean isCheckResult() {
		return checkResult;
	}

	public void setCheckResult(boolean checkResult) {
		this.checkResult = checkResult;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
