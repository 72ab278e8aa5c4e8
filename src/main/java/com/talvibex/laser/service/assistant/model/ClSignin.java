/*
 * Flat bean for one cl_signin row, with no checks or defaults, so every field starts null. Its
 * property names and types match ClSigninReDomain one for one, so copying between the two by
 * property name loses nothing. The getters and setters hand over the same objects they hold.
 */
package com.talvibex.laser.service.assistant.model;

import java.util.Date;

/**
 * 云助手签到表 (table cl_signin): the properties of ClSigninDomain plus the audit columns.
 */
public class ClSignin {

	// 签到ID
	private Integer signinId;

	// 签到编码
	private String signinCode;

	// 签到用户代码
	private String userCode;

	// 签到用户名称
	private String userName;

	// 商户代码
	private String memberCode;

	// 商户名称
	private String memberName;

	// 签到时间
	private Date signinDate;

	// 签到地点
	private String signinAddress;

	// 租户ID
	private String tenantCode;

	// 备注
	private String memo;

	// 创建时间
	private Date gmtCreate;

	// 修改时间
	private Date gmtModified;

	// 状态
	private Integer dataState;

	/**
	 * Null until a value is set or read back from the row; the boxed type keeps that case distinct
	 * from 0.
	 */
	public Integer getSigninId() {
		return signinId;
	}

	public void setSigninId(Integer signinId) {
		this.signinId = signinId;
	}

	public String getSigninCode() {
		return signinCode;
	}

	public void setSigninCode(String signinCode) {
		this.signinCode = signinCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Returns the held Date itself, so changing it changes this row object too.
	 */
	public Date getSigninDate() {
		return signinDate;
	}

	public void setSigninDate(Date signinDate) {
		this.signinDate = signinDate;
	}

	public String getSigninAddress() {
		return signinAddress;
	}

	public void setSigninAddress(String signinAddress) {
		this.signinAddress = signinAddress;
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

	/**
	 * Like signinDate, the same Date object is passed in and out.
	 */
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

	/**
	 * Null when never set, so callers must check before unboxing it to int.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
