/*
 * Carries a task as a service argument: the same properties, under the same names and types, as
 * TkTask, except that taskMmLists holds TkTaskMmDomain rather than TkTaskMm. It extends BaseDomain
 * and adds no logic; each field has a plain getter and setter, no default and no check, so an
 * unset field reads back as null. TkTaskService takes it in saveTask, updateTask, saveTaskAndMm
 * and updateTaskAndMm, and as a list in saveTaskBatch, so a property added to TkTask has no
 * counterpart on this input unless it is added here as well.
 */
package com.talvibex.laser.service.task.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 任务 (input of the task jobs; the properties of TkTask, taskMmLists the members to add).
 */
public class TkTaskDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L so that adding a field leaves older serialized instances readable under default
	 * Java serialization, with the new field null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer taskId;
	private String taskCode;
	private String taskTitle;
	/**
	 * Start and end are independent Dates: nothing here requires both to be set or the start to
	 * come first.
	 */
	private Date taskSdate;
	private Date taskEdate;
	private String taskAddr;
	/**
	 * An Integer, while each member's tokerNum is a String, so a total built from the members
	 * needs every tokerNum parsed.
	 */
	private Integer taskReportnum;
	private String memo;
	/**
	 * An Integer, so null means not given, which is distinct from every number, 0 included.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String taskName;
	private String taskDes;
	private String taskOpcode;
	private String tasktypeCode;
	private String taskIndes;
	private String taskOutdes;
	private String taskOpdes;
	private String taskEpcode;
	private String taskEpname;
	private String taskOpcode1;
	private String taskOpcode2;
	/**
	 * Null unless set; the getter returns the list object itself, not a copy, so adding to the
	 * returned list changes this domain.
	 */
	private List<TkTaskMmDomain> taskMmLists;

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

	public List<TkTaskMmDomain> getTaskMmLists() {
		return taskMmLists;
	}

	public void setTaskMmLists(List<TkTaskMmDomain> taskMmLists) {
		this.taskMmLists = taskMmLists;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskDes() {
		return taskDes;
	}

	public void setTaskDes(String taskDes) {
		this.taskDes = taskDes;
	}

	public String getTaskOpcode() {
		return taskOpcode;
	}

	public void setTaskOpcode(String taskOpcode) {
		this.taskOpcode = taskOpcode;
	}

	public String getTasktypeCode() {
		return tasktypeCode;
	}

	public void setTasktypeCode(String tasktypeCode) {
		this.tasktypeCode = tasktypeCode;
	}

	public String getTaskIndes() {
		return taskIndes;
	}

	public void setTaskIndes(String taskIndes) {
		this.taskIndes = taskIndes;
	}

	public String getTaskOutdes() {
		return taskOutdes;
	}

	public void setTaskOutdes(String taskOutdes) {
		this.taskOutdes = taskOutdes;
	}

	public String getTaskOpdes() {
		return taskOpdes;
	}

	public void setTaskOpdes(String taskOpdes) {
		this.taskOpdes = taskOpdes;
	}

	public String getTaskEpcode() {
		return taskEpcode;
	}

	public void setTaskEpcode(String taskEpcode) {
		this.taskEpcode = taskEpcode;
	}

	public String getTaskEpname() {
		return taskEpname;
	}

	public void setTaskEpname(String taskEpname) {
		this.taskEpname = taskEpname;
	}

	public String getTaskOpcode1() {
		return taskOpcode1;
	}

	public void setTaskOpcode1(String taskOpcode1) {
		this.taskOpcode1 = taskOpcode1;
	}

	public String getTaskOpcode2() {
		return taskOpcode2;
	}

	public void setTaskOpcode2(String taskOpcode2) {
		this.taskOpcode2 = taskOpcode2;
	}
}
