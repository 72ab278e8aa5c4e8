/*
 * Seven properties in a serializable bean: an integer data state, create and modify timestamps, a
 * tasktype code, a tenant code, an integer id and a memo. No method does more than assign or
 * return a field, and nothing is checked, so null and any other value pass straight through.
 */
package com.talvibex.laser.service.tk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * TkTasktype: the properties its callers get and set.
 */
public class TkTasktype implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer: an instance that was never set reads as null, and auto-unboxing that null
	 * throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tasktypeCode;
	private String tenantCode;
	private Integer tasktypeId;
	private String memo;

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

	public String getTasktypeCode() {
		return tasktypeCode;
	}

	public void setTasktypeCode(String tasktypeCode) {
		this.tasktypeCode = tasktypeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTasktypeId() {
		return tasktypeId;
	}

	public void setTasktypeId(Integer tasktypeId) {
		this.tasktypeId = tasktypeId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
