package com.talvibex.laser.service.task.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 任务: a task from taskSdate to taskEdate at taskAddr; dataState 0 not started, 1 running, 2 ended; taskReportnum the sum of its members' tokerNum; taskMmLists its members (not a column).
 */
public class TkTask implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer taskId;
	private String taskCode;
	private String taskTitle;
	private Date taskSdate;
	private Date taskEdate;
	private String taskAddr;
	private Integer taskReportnum;
	private String memo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private List<TkTaskMm> taskMmLists;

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

	public Date getTaskSdate() {
		return taskSdate;
	}

	public void setTaskSdate(Date taskSdate) {
		this.taskSdate = taskSdate;
	}

	public Date getTaskEdate() {
		return taskEdate;
	}

	public void setTaskEdate(Date taskEdate) {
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<TkTaskMm> getTaskMmLists() {
		return taskMmLists;
	}

	public void setTaskMmLists(List<TkTaskMm> taskMmLists) {
		this.taskMmLists = taskMmLists;
	}
}
