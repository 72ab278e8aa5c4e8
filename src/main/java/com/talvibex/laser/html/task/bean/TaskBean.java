/*
 * Holds one task's form values as plain mutable properties: each getter returns exactly what its
 * setter last stored, with no checks or conversion, and any field never set reads as null.
 */
package com.talvibex.laser.html.task.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * A task as its page's form posts it (tk.task.*, the service's tkTaskDomain); the dates as the form's text, yyyy-MM-dd HH:mm:ss.
 */
public class TaskBean extends HtmlInBean implements Serializable {

	/**
	 * Kept fixed at 1; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id is null rather than 0 and must be checked before unboxing.
	 */
	private Integer taskId;
	private String taskCode;
	private String taskTitle;
	/**
	 * Kept as plain text: nothing here parses or validates it, so a malformed or empty date comes
	 * back from the getter unchanged.
	 */
	private String taskSdate;
	private String taskEdate;
	private String taskAddr;
	/**
	 * A boxed number, while taskNum and taskYnum below are text, so comparing these counts needs
	 * parsing first.
	 */
	private Integer taskReportnum;
	private String memo;
	/**
	 * Boxed, so null when unset, and not the same as 0.
	 */
	private Integer dataState;
	private String tenantCode;
	/** The est task pages' (028) team, creator and counts. */
	private String teamCode;
	private String teamName;
	private String userCode;
	private String userName;
	/**
	 * Stored as text: summing or comparing it needs parsing, with empty and null handled by the
	 * caller.
	 */
	private String taskNum;
	private String taskYnum;

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	public String getTaskSdate() {
		return taskSdate;
	}

	public void setTaskSdate(String taskSdate) {
		this.taskSdate = taskSdate;
	}

	public String getTaskEdate() {
		return taskEdate;
	}

	public void setTaskEdate(String taskEdate) {
		this.taskEdate = taskEdate;
	}

	public String getTaskAddr() {
		return taskAddr;
	}

	public void setTaskAddr(String taskAddr) {
		this.taskAddr = taskAddr;
	}

	public Integer getTaskReportnum() {
		return taskReportnum;
	}

	public void setTaskReportnum(Integer taskReportnum) {
		this.taskReportnum = taskReportnum;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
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

	public String getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(String taskNum) {
		this.taskNum = taskNum;
	}

	public String getTaskYnum() {
		return taskYnum;
	}

	public void setTaskYnum(String taskYnum) {
		this.taskYnum = taskYnum;
	}

}
