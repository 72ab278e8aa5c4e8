package com.talvibex.laser.html.custom.bean;

import java.io.Serializable;

/** The capital flow list's filter the page reads itself: the member, by phone number or member code. */
public class CapitalConditions implements Serializable {

	private static final long serialVersionUID = 1L;

	private String memberInfo;

	public String getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(String memberInfo) {
		this.memberInfo = memberInfo;
	}
}
