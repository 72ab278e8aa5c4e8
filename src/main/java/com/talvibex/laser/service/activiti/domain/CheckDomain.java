/*
 * Carries the outcome of a parameter check as a flag, the checked object and a message.
 */
package com.talvibex.laser.service.activiti.domain;

/**
 * 参数检查的结果：是否通过、检查的数据、未通过的说明。
 */
public class CheckDomain {

	/**
	 * A primitive boolean, so the no-argument constructor yields a failed result until the flag is
	 * set to true.
	 */
	private boolean checkOk;
	private Object checkData;
	private String checkMsg;

	public CheckDomain() {
	}

	public CheckDomain(boolean checkOk, Object checkData, String checkMsg) {
		this.checkOk = checkOk;
		this.checkData = checkData;
		this.checkMsg = checkMsg;
	}

	/** 通过的检查结果 */
	public CheckDomain getDefaultCheckDomain() {
		// Builds a fresh passing result and leaves this instance unchanged.
		return new CheckDomain(true, null, null);
	}

	public boolean isCheckOk() {
		return checkOk;
	}

	public void setCheckOk(boolean checkOk) {
		this.checkOk = checkOk;
	}

	public Object getCheckData() {
		return checkData;
	}

	public void setCheckData(Object checkData) {
		this.checkData = checkData;
	}

	public String getCheckMsg() {
		return checkMsg;
	}

	public void setCheckMsg(String checkMsg) {
		this.checkMsg = checkMsg;
	}
}
