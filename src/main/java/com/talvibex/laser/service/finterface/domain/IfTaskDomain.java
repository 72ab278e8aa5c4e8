/*
 * Carries one task of calling an outside interface: which interface and channel, the task's
 * parameters as text in taskParam, a count in taskCount and a state in dataState. It mirrors the
 * IfTask model field for field and extends BaseDomain.
 */
package com.talvibex.laser.service.finterface.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the finance interface service; the properties its callers get and set.
 */
public class IfTaskDomain extends BaseDomain {
	/**
	 * Integer state; when checking it against TaskState codes (RETRY 2, FAIL 3), use equals with
	 * getType(), since == on Integer objects compares identity, not value.
	 */
	private Integer dataState;
	private String finterfaceChannel;
	private String finterfaceCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String taskCode;
	/**
	 * Integer count with no starting value here; a caller that adds to it must first replace null,
	 * for example with 0, or unboxing throws NullPointerException.
	 */
	private Integer taskCount;
	private Integer taskId;
	/**
	 * Stored as given; the bean neither parses nor limits the parameter text.
	 */
	private String taskParam;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFinterfaceChannel() {
		return finterfaceChannel;
	}

	public void setFinterfaceChannel(String finterfaceChannel) {
		this.finterfaceChannel = finterfaceChannel;
	}

	public String getFinterfaceCode() {
		return finterfaceCode;
	}

	public void setFinterfaceCode(String finterfaceCode) {
		this.finterfaceCode = finterfaceCode;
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

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public Integer getTaskCount() {
		return taskCount;
	}

	public void setTaskCount(Integer taskCount) {
		this.taskCount = taskCount;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public String getTaskParam() {
		return taskParam;
	}

	public void setTaskParam(String taskParam) {
		this.taskParam = taskParam;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
