/*
 * Mutable serializable bean with plain getters and setters and no checks. The flag is a primitive
 * boolean, so a new bean reads as not passed until setFlag(true) is called.
 */
package com.talvibex.laser.service.adapter.sso.domain;

import java.io.Serializable;

/**
 * Answer of a login: whether it passed, its message, and the user found (id, state, openid).
 */
public class UmUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean flag;
	private String msg;
	/**
	 * userId and dataState are boxed, so they stay null when unset; unboxing either into an int
	 * without a check throws NullPointerException.
	 */
	private Integer userId;
	private Integer dataState;
	private String userOpenid;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}
}
