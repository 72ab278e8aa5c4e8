/*
 * Plain model for one row of pos_online_trans_monitor, holding a failure count and a total count
 * for a monitor time, transaction type and instId, along with tenant and audit fields. It has only
 * fields with getters and setters and no logic.
 */
package com.talvibex.laser.service.pos.statistics.model;

import java.util.Date;

/**
 * 联机交易监控（pos_online_trans_monitor）：某监控时间、某交易类型、某机构的失败笔数与总笔数。
 */
public class PosOnlineTransMonitor {

	private Integer onlineTransMonitorId;
	/**
	 * Time is kept as text in the caller's format.
	 */
	private String monitorTime;
	/**
	 * Both counts are strings, so a failure ratio needs both parsed first: "3" and "120" give
	 * 3/120 = 0.025. Nothing here checks that failureCount is no greater than sumCount.
	 */
	private String failureCount;
	private String sumCount;
	private String transType;
	private String instId;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * Returned by reference, as it was set, with no copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getOnlineTransMonitorId() {
		return onlineTransMonitorId;
	}

	public void setOnlineTransMonitorId(Integer onlineTransMonitorId) {
		this.onlineTransMonitorId = onlineTransMonitorId;
	}

	public String getMonitorTime() {
		return monitorTime;
	}

	public void setMonitorTime(String monitorTime) {
		this.monitorTime = monitorTime;
	}

	public String getFailureCount() {
		return failureCount;
	}

	public void setFailureCount(String failureCount) {
		this.failureCount = failureCount;
	}

	public String getSumCount() {
		return sumCount;
	}

	public void setSumCount(String sumCount) {
		this.sumCount = sumCount;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
