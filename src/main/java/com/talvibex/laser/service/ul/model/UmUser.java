/*
 * Carries one user account record as a plain serializable bean with direct getters and setters and
 * no logic; every field is null until set.
 */
package com.talvibex.laser.service.ul.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户（用户服务 um 的 um_user），等级服务收到的用户。
 */
public class UmUser implements Serializable {

	/**
	 * Fixed at 1L; changing it breaks reading of instances serialized with the current value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * userId is a boxed Integer, so null is possible, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userRelname;
	/**
	 * userPhone and userOpenid are stored exactly as given, with no format check or masking in
	 * this class.
	 */
	private String userPhone;
	private String userOpenid;
	private String userinfoCode;
	/**
	 * userinfoCode and userPcode are plain Strings; no linked user-info object is loaded or
	 * verified here.
	 */
	private String userPcode;
	private String tenantCode;
	/**
	 * Dates are kept and returned by reference, so mutating a returned Date changes this user
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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
