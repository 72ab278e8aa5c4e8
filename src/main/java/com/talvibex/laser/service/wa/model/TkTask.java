/*
 * Holds six plain properties of one task. Unlike the domain classes it extends no base class and
 * implements Serializable directly, and its accessors pass values through unchanged.
 */
package com.talvibex.laser.service.wa.model;

import java.io.Serializable;
import java.util.Date;

/**
 * TkTask: the properties its callers get and set.
 */
public class TkTask implements Serializable {

	/**
	 * The id is fixed at 1, so Java serialization keeps treating older streams as compatible after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The data state is boxed, so null means it is unset. Unboxing it then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String taskOpcode;
	private String tenantCode;
	/**
	 * Both dates are mutable Date objects stored and returned by reference, so changing one
	 * outside also changes this task.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTaskOpcode() {
		return taskOpcode;
	}

	public void setTaskOpcode(String taskOpcode) {
		this.taskOpcode = taskOpcode;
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
}
