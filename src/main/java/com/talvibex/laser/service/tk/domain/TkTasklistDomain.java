/*
 * Holds seven mutable properties of a task list record, including a memo string, extends
 * BaseDomain and is serializable; no setter validates or copies its argument.
 */
package com.talvibex.laser.service.tk.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * TkTasklistDomain: the properties its callers get and set.
 */
public class TkTasklistDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so standard Java serialization reads older data after a field is added, with
	 * that field left null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * tasklistId and dataState are Integer and start as null, so unboxing either before it is set
	 * throws NullPointerException.
	 */
	private Integer tasklistId;
	private Integer dataState;
	/**
	 * The Date setters store the caller's instance itself, so later changes to it show through the
	 * getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tasklistCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTasklistId() {
		return tasklistId;
	}

	public void setTasklistId(Integer tasklistId) {
		this.tasklistId = tasklistId;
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

	public String getTasklistCode() {
		return tasklistCode;
	}

	public void setTasklistCode(String tasklistCode) {
		this.tasklistCode = tasklistCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
