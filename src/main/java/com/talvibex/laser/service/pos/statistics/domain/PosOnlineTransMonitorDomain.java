/*
 * Carries one online transaction monitor record across the service boundary, as a serializable
 * BaseDomain with a getter and setter per field. Its fields are the integer key, a monitor time,
 * failure and total counts, a transaction type and an institution id. The ColumnName labels name
 * the key, the transaction type and the institution code columns. The monitor time and both counts
 * are kept as strings, so any arithmetic or time ordering needs the caller to parse them first.
 */
package com.talvibex.laser.service.pos.statistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosOnlineTransMonitorDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("自增列")
	private Integer onlineTransMonitorId;

	private String monitorTime;

	/**
	 * A string and not a number; together with sumCount, a failure rate means parsing both, and a
	 * blank or non-numeric value fails on parse.
	 */
	private String failureCount;

	private String sumCount;

	@ColumnName("交易类型2")
	private String transType;

	@ColumnName("机构代码")
	private String instId;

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

}
