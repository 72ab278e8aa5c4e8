/*
 * Carries one client error report as private fields, each with a plain getter and setter. The
 * accessors do no checks or conversion, so nulls and untrimmed text pass through as given. Every
 * field is labelled with @ColumnName, and the class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.log.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class LogErrorLogDomain extends BaseDomain implements Serializable{

	/**
	 * A fixed serialVersionUID keeps Java serialization accepting streams from earlier builds as
	 * long as only compatible changes, such as added fields, are made.
	 */
	private static final long serialVersionUID = -7556963065437944984L;
	/**
	 * Labelled as the auto-increment column. It is held as Integer rather than int, so it can be
	 * null.
	 */
	@ColumnName("自增列")
	private Integer logErrorId;
	@ColumnName("流水号")
	private String  logErrorCode;
	@ColumnName("app内部代码")
    private String  appmanageIcode;
	@ColumnName("用户代码")
    private String  userCode;
	@ColumnName("用户名称")
    private String  userName;
	@ColumnName("客户端（IOS/Android）")
    private String  clientType;
	@ColumnName("客户端执行方法/函数")
    private String  clientExecuteMethod;
	/**
	 * The label documents 0 for crash and 1 for other, but the field is a free String and nothing
	 * here enforces those values.
	 */
	@ColumnName("错误类型（0-闪退/1-其他）")
    private String  errorType;
	@ColumnName("机器型号")
    private String  clientMachineModel;
	/**
	 * The field name is used as is by its getter and setter, so renaming the field also renames
	 * both accessors.
	 */
	@ColumnName("系统版本")
    private String  cleantSystemVersion;
	@ColumnName("应用版本")
    private String  appVersion;
	@ColumnName("租户ID")
    private String  tenantCode;
	/**
	 * Stored exactly as passed, with no length or trimming rule, like every other field here.
	 */
	@ColumnName("日志信息")
    private String  errorLogMessage;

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
	
}
