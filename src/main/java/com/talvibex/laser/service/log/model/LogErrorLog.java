/*
 * Carries one client error record as seventeen private fields, each with a plain getter that
 * returns the field and a setter that stores its argument unchanged. Nothing here computes,
 * validates or defaults a value, so every field reads null until its setter runs. The Integer
 * fields logErrorId and dataState report an unset value as null rather than zero.
 */
package com.talvibex.laser.service.log.model;

import java.util.Date;

/**
 * 客户端异常操作 (table log_error_log): the properties of LogErrorLogDomain plus the audit columns.
 */
public class LogErrorLog {

	// 自增列
	private Integer logErrorId;

	// 流水号
	private String logErrorCode;

	// app内部代码
	private String appmanageIcode;

	// 用户代码
	private String userCode;

	// 用户名称
	private String userName;

	// 客户端（IOS/Android）
	private String clientType;

	// 客户端执行方法/函数
	private String clientExecuteMethod;

	// 错误类型（0-闪退/1-其他）
	private String errorType;

	// 机器型号
	private String clientMachineModel;

	// 系统版本
	private String cleantSystemVersion;

	// 应用版本
	private String appVersion;

	// 租户ID
	private String tenantCode;

	// 日志信息
	private String errorLogMessage;

	// 创建时间
	private Date gmtCreate;

	// 修改时间
	private Date gmtModified;

	// 备注
	private String memo;

	// 状态
	private Integer dataState;

	/**
	 * Returns null until setLogErrorId is called; unboxing the result into an int without a null
	 * check throws NullPointerException.
	 */
	public Integer getLogErrorId() {
		return logErrorId;
	}

	public void setLogErrorId(Integer logErrorId) {
		this.logErrorId = logErrorId;
	}

	public String getLogErrorCode() {
		return logErrorCode;
	}

	public void setLogErrorCode(String logErrorCode) {
		this.logErrorCode = logErrorCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getClientExecuteMethod() {
		return clientExecuteMethod;
	}

	public void setClientExecuteMethod(String clientExecuteMethod) {
		this.clientExecuteMethod = clientExecuteMethod;
	}

	public String getErrorType() {
		return errorType;
	}

	/**
	 * Stores whatever string is passed; the codes named on the field are not checked, so any other
	 * value, null or an empty string is kept as given.
	 */
	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public String getClientMachineModel() {
		return clientMachineModel;
	}

	public void setClientMachineModel(String clientMachineModel) {
		this.clientMachineModel = clientMachineModel;
	}

	public String getCleantSystemVersion() {
		return cleantSystemVersion;
	}

	public void setCleantSystemVersion(String cleantSystemVersion) {
		this.cleantSystemVersion = cleantSystemVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getErrorLogMessage() {
		return errorLogMessage;
	}

	public void setErrorLogMessage(String errorLogMessage) {
		this.errorLogMessage = errorLogMessage;
	}

	/**
	 * Returns the Date object held in the field, not a copy, so changing it through the returned
	 * reference changes this record as well.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference as is; later changes the caller makes to that Date show up
	 * in this record.
	 */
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

	/**
	 * Accepts null as well as any integer; no range of states is enforced here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
