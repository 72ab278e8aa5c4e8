/*
 * Carries the member data sent when a WeChat sign-in registers a member: the account name and
 * tenant, the WeChat open id, and profile details such as nickname, sex and image url. It is a
 * plain serializable holder, and nothing here checks or fills a field, so any field left unset
 * travels as null.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * A member as the sign-in by WeChat registers it (mm.merber.sendOpenMerber).
 */
public class MmMerberDomain implements Serializable {

	private static final long serialVersionUID = 5472719563304883171L;

	private String userName;
	/**
	 * userName and tenantCode are the same pair AuthService.loginWeChart takes as its arguments.
	 */
	private String mbuserOpenid;
	private String tenantCode;
	/**
	 * An Integer rather than an int, so an unset type stays null instead of reading as 0.
	 */
	private Integer merberType;
	private String merberExcode;
	private String merberOrg;
	private String mbextendSex;
	private String mbuserNickname;
	private String mbuserImgurl;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMbuserOpenid() {
		return mbuserOpenid;
	}

	public void setMbuserOpenid(String mbuserOpenid) {
		this.mbuserOpenid = mbuserOpenid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMerberType() {
		return merberType;
	}

	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public String getMerberExcode() {
		return merberExcode;
	}

	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
	}

	public String getMerberOrg() {
		return merberOrg;
	}

	public void setMerberOrg(String merberOrg) {
		this.merberOrg = merberOrg;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	public String getMbuserNickname() {
		return mbuserNickname;
	}

	public void setMbuserNickname(String mbuserNickname) {
		this.mbuserNickname = mbuserNickname;
	}

	public String getMbuserImgurl() {
		return mbuserImgurl;
	}

	public void setMbuserImgurl(String mbuserImgurl) {
		this.mbuserImgurl = mbuserImgurl;
	}

}
