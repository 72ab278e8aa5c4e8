/*
 * Models one login-info row for a back-office user: the login IP, a lock flag, error counters with
 * an error time, and reset details covering who reset it, when, how many times and with what
 * remark. Every counter and flag is a boxed Integer. The class implements no Serializable and does
 * not extend BaseDomain.
 */
package com.talvibex.laser.service.manager.model;

import java.util.Date;

/**
 * 后台用户登录信息（mu_muserlogininfo）：某用户在某应用当天的登录、错误次数与锁定。
 */
public class MuMuserlogininfo {

	private Integer userlogininfoId;
	private String userCode;
	private String userName;
	private String appmanageIcode;
	private String loginIp;
	/**
	 * A missing value reads as null, so a lock test written as locked == 1 unboxes it and throws
	 * NullPointerException; comparing Integer.valueOf(1).equals(locked) gives false for null
	 * instead.
	 */
	private Integer locked;
	private Date errorTime;
	/**
	 * errorNum and errorTotalNum have separate setters and nothing here ties them, so an update
	 * that should move both must set each. Both are boxed, so a null count has to become 0 before
	 * adding: unboxing null throws NullPointerException, while a 0 count plus 1 gives 1.
	 */
	private Integer errorNum;
	private Integer errorTotalNum;
	/**
	 * resetLock and resetNum are boxed too, and resetUserCode, resetUserName, resetTime and
	 * resetRemark are each set on their own, so a reset must set every one it means to change.
	 */
	private Integer resetLock;
	private Integer resetNum;
	private String resetUserCode;
	private String resetUserName;
	private Date resetTime;
	private String resetRemark;
	private String tenantCode;
	/**
	 * The Date getters return the stored object, so mutating a returned errorTime, resetTime,
	 * gmtCreate or gmtModified mutates this row object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getUserlogininfoId() {
		return userlogininfoId;
	}

	public void setUserlogininfoId(Integer userlogininfoId) {
		this.userlogininfoId = userlogininfoId;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getLoginIp() {
		return loginIp;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	public Integer getLocked() {
		return locked;
	}

	public void setLocked(Integer locked) {
		this.locked = locked;
	}

	public Date getErrorTime() {
		return errorTime;
	}

	public void setErrorTime(Date errorTime) {
		this.errorTime = errorTime;
	}

	public Integer getErrorNum() {
		return errorNum;
	}

	public void setErrorNum(Integer errorNum) {
		this.errorNum = errorNum;
	}

	public Integer getErrorTotalNum() {
		return errorTotalNum;
	}

	public void setErrorTotalNum(Integer errorTotalNum) {
		this.errorTotalNum = errorTotalNum;
	}

	public Integer getResetLock() {
		return resetLock;
	}

	public void setResetLock(Integer resetLock) {
		this.resetLock = resetLock;
	}

	public Integer getResetNum() {
		return resetNum;
	}

	public void setResetNum(Integer resetNum) {
		this.resetNum = resetNum;
	}

	public String getResetUserCode() {
		return resetUserCode;
	}

	public void setResetUserCode(String resetUserCode) {
		this.resetUserCode = resetUserCode;
	}

	public String getResetUserName() {
		return resetUserName;
	}

	public void setResetUserName(String resetUserName) {
		this.resetUserName = resetUserName;
	}

	public Date getResetTime() {
		return resetTime;
	}

	public void setResetTime(Date resetTime) {
		this.resetTime = resetTime;
	}

	public String getResetRemark() {
		return resetRemark;
	}

	public void setResetRemark(String resetRemark) {
		this.resetRemark = resetRemark;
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
