/*
 * Plain holder of one user's identity fields, extending BaseDomain like the other input types
 * here; every field is null until its setter is called and nothing is validated.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 用户（用户服务 um 的用户），等级初始化时的入参。
 */
public class UmUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it is null until set and unboxing it then throws NullPointerException.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userRelname;
	private String userPhone;
	private String userOpenid;
	/**
	 * Same name and type as the userinfoCode fields of UmUserinfoDomain and UmUserinfoQua, so a
	 * user can be matched to its info record and qualification entries by equal strings.
	 */
	private String userinfoCode;
	private String userPcode;
	/**
	 * Scopes the user to a tenant; the class does not check it against any other tenant code.
	 */
	private String tenantCode;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
