/*
 * Flat holder of a user's code and name, its parent's code and name, and its distribution channel
 * code and name, all as strings with plain getters and setters and no checks.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees.domain;

/**
 * Unlike the user beans in this package it extends nothing and does not implement Serializable,
 * and it keeps the parent as a code and name rather than as a nested object.
 */
public class UserInfoDomain {
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userCode;
	private String userName;
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	
	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}
	public String getUserinfoParentName() {
		return userinfoParentName;
	}
	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}
	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}
	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}
	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}
	
}
