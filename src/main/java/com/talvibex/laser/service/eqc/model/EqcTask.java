/*
 * Holds one stored queue-failure task row as a plain bean whose setters store values unchanged.
 */
package com.talvibex.laser.service.eqc.model;

import java.util.Date;

/**
 * 异常队列任务 (table eqc_task): one item a queue could not process, stored by BaseProcessService.errorStore and retried by its config's EqcTaskThread.
 */
public class EqcTask {

	/**
	 * Boxed id, null until set. Unboxing a null id throws NullPointerException.
	 */
	private Integer taskId;
	private String appmanageIcode;
	private String configCode;
	private Integer dataState;
	/**
	 * A nullable Integer that nothing here limits or increments. Any counting happens in callers,
	 * which must handle null first.
	 */
	private Integer error;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * A String whose format is neither defined nor checked here.
	 */
	private String parameter;
	private String taskCode;
	/**
	 * taskKey and taskCode are separate values, and nothing here makes either of them unique.
	 */
	private String taskKey;

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getError() {
		return error;
	}

	public void setError(Integer error) {
		this.error = error;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date instance, so later changes to it show through this object.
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

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getTaskKey() {
		return taskKey;
	}

	/**
	 * Plain assignment, untrimmed.
	 */
	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
	}
}
