/*
 * Carries one stored host row as eight fields, each with a plain getter and setter and no logic.
 * It pairs a host name with a schedule name and tenant code, plus the audit columns.
 */
package com.talvibex.laser.service.job.model;

import java.util.Date;

/**
 * 任务运行主机（job_hostname）：集群类型(1)的调度保存时记录的当前主机名。
 */
public class JobHostname {

	/**
	 * An Integer, so it stays null until a value is assigned.
	 */
	private Integer hostnameId;
	private String hostnameName;
	/**
	 * Held by value as a name string, not as a reference to a JobSchedule object.
	 */
	private String scheduleName;
	private String tenantCode;
	/**
	 * An Integer, and no allowed values are defined or enforced here.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getHostnameId() {
		return hostnameId;
	}

	public void setHostnameId(Integer hostnameId) {
		this.hostnameId = hostnameId;
	}

	public String getHostnameName() {
		return hostnameName;
	}

	public void setHostnameName(String hostnameName) {
		this.hostnameName = hostnameName;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
