/*
 * Holds one task member's form values as plain mutable properties: each getter returns what its
 * setter last stored, with no checks, and unset fields read as null.
 */
package com.talvibex.laser.html.task.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * A task member as its page's form posts it (tk.task.*TaskMm*, the service's tkTaskMmDomain).
 */
public class TaskMmBean extends HtmlInBean implements Serializable {

	/**
	 * Kept fixed at 1; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id is null rather than 0.
	 */
	private Integer tmmId;
	private String tmmCode;
	/**
	 * Stored as given; nothing here checks that it matches any task.
	 */
	private String taskCode;
	private String userCode;
	private String userName;
	/**
	 * Text, not a number, so it must be parsed before arithmetic.
	 */
	private String tokerNum;
	private String memo;
	private Integer dataState;
	private String tenantCode;

	public Integer getTmmId() {
		return tmmId;
	}

	public void setTmmId(Integer tmmId) {
		this.tmmId = tmmId;
	}

	public String getTmmCode() {
		return tmmCode;
	}

	public void setTmmCode(String tmmCode) {
		this.tmmCode = tmmCode;
	}

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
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

	public String getTokerNum() {
		return tokerNum;
	}

	public void setTokerNum(String tokerNum) {
		this.tokerNum = tokerNum;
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

}
