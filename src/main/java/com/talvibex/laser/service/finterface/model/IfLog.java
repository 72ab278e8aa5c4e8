/*
 * Holds one interface log row as IfLogMapper reads and writes it, linked by finterfaceCode to an
 * interface and by taskCode to a task, with logResult as text. IfLogDomain carries the same
 * properties; this class adds nothing but getters and setters.
 */
package com.talvibex.laser.service.finterface.model;

import java.util.Date;

/**
 * Bean of the finance interface service; the properties its callers get and set.
 */
public class IfLog {
	private Integer dataState;
	/**
	 * finterfaceCode and taskCode are plain strings with no check that the interface or task they
	 * name exists.
	 */
	private String finterfaceCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String logCode;
	/**
	 * Integer like the argument of IfLogMapper.selectByPrimaryKey; logCode is the String used by
	 * its map-based lookups.
	 */
	private Integer logId;
	private String logResult;
	private String memo;
	private String taskCode;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFinterfaceCode() {
		return finterfaceCode;
	}

	public void setFinterfaceCode(String finterfaceCode) {
		this.finterfaceCode = finterfaceCode;
	}

	/**
	 * The Date getters return the stored object itself, so changes made through them change this
	 * row.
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

	public String getLogCode() {
		return logCode;
	}

	public void setLogCode(String logCode) {
		this.logCode = logCode;
	}

	public Integer getLogId() {
		return logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	public String getLogResult() {
		return logResult;
	}

	public void setLogResult(String logResult) {
		this.logResult = logResult;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
