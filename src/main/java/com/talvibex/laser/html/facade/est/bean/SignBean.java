package com.talvibex.laser.html.facade.est.bean;

/**
 * The conditions of 028's sign list (listQuery.json, a JSON body): the business type the app works in and the user whose
 * signs it lists.
 */
public class SignBean {

	private String bizType;

	private String userCode;

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
