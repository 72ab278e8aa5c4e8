/*
 * Serializable bean holding the fields of a user to be created: name, phone, nickname, tenant and
 * app codes, unionid and openid, and three userinfo fields. Each setter stores its argument as
 * given and each getter returns it, with no trimming, validation or defaults, so any field not set
 * stays null.
 */
package com.talvibex.laser.service.adapter.sso.domain;

import java.io.Serializable;

/**
 * A user sent to the user service (um.user.sendOpenUserinfo) when a signed-in outside account has no local user yet.
 */
public class UmUserDomainBean implements Serializable {

	/**
	 * Fixed serialization id; incompatible field changes break reading older serialized users.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * userName and userPhone have no format or length check, and an empty string is kept as empty,
	 * not turned into null.
	 */
	private String userName;
	private String userPhone;
	private String userNickname;
	private String tenantCode;
	private String appmanageIcode;
	/**
	 * userUnionid and userOpenid are separate fields, and nothing here requires either one to be
	 * set.
	 */
	private String userUnionid;
	private String userOpenid;
	/**
	 * The three userinfo fields are plain Strings like the rest, and their content is not checked.
	 */
	private String userinfoCompname;
	private String userinfoOcode;
	private String userinfoQuality;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getUserUnionid() {
		return userUnionid;
	}

	public void setUserUnionid(String userUnionid) {
		this.userUnionid = userUnionid;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
