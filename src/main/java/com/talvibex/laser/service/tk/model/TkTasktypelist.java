/*
 * A serializable bean with seven properties: an integer data state, two timestamps, a tasktypelist
 * code, a tenant code, an integer id and a memo. Each setter stores its argument unchanged and
 * each getter hands back the field. Nothing validates input, and the implicit constructor leaves
 * every field null.
 */
package com.talvibex.laser.service.tk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * TkTasktypelist: the properties its callers get and set.
 */
public class TkTasktypelist implements Serializable {

	/**
	 * Constant at 1, so serialized instances stay readable after fields are added, and the new
	 * fields read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tasktypelistCode;
	private String tenantCode;
	private Integer tasktypelistId;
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

	public String getTasktypelistCode() {
		return tasktypelistCode;
	}

	public void setTasktypelistCode(String tasktypelistCode) {
		this.tasktypelistCode = tasktypelistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTasktypelistId() {
		return tasktypelistId;
	}

	public void setTasktypelistId(Integer tasktypelistId) {
		this.tasktypelistId = tasktypelistId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
