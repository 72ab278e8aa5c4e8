/*
 * Carries one back-office user's fields as plain get and set properties on top of BaseDomain, and
 * implements Serializable so instances can go through Java serialization. It holds the same user
 * fields as the MuMuser model except gmtCreate and gmtModified, so a copy from the model leaves
 * those two behind.
 */
package com.talvibex.laser.service.manager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 后台用户（mu_muser）传输对象。
 */
public class MuMuserDomainBean extends BaseDomain implements Serializable {

	/**
	 * The fixed value keeps serialized instances readable after a recompile; changing it makes
	 * instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so null means unset; unboxing a null userId or dataState into an int throws
	 * NullPointerException.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userPwsswd;
	private String userPhone;
	private String userEmail;
	private String userRelname;
	private String tenantCode;
	private String memo;
	private Integer dataState;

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

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
