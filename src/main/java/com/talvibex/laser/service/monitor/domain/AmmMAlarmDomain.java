/*
 * Carries one alarm record as a serializable bean of plain private fields with matching getters
 * and setters, and nothing is computed or checked. It has the same fields as AmmMAlarm except
 * gmtCreate and gmtModified. Unlike that class, it extends BaseDomain and implements Serializable.
 */
package com.talvibex.laser.service.monitor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

import java.util.Date;

/**
 * Request bean of AmmMAlarm: 报警表：监控点越过阀值时记下的告警。
 */
public class AmmMAlarmDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 across edits, so a serialized copy can still be read after a field is added; a
	 * field whose type changes will instead fail when the stream is read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer ids stay null until set, so code that unboxes alarmId or pointId must check
	 * for null first.
	 */
	private Integer alarmId;
	private Integer pointId;
	private String pointName;
	/**
	 * groupId is a String here but an Integer in AmmMGroupDomain, so matching an alarm to its
	 * group needs a conversion such as String.valueOf.
	 */
	private String groupId;
	private String apiCode;
	private String apiVersion;
	private String factorType;
	private String factorNo;
	/**
	 * periodType holds the codes PeriodType uses: "0", "1" or "2". PeriodType.getEnum turns any
	 * other value, or null, into null.
	 */
	private String periodType;
	private String owners;
	private String reason;
	/**
	 * setWarnTime keeps the caller's Date object, not a copy, so a later change to that Date also
	 * changes this alarm's time.
	 */
	private Date warnTime;
	private String tenantCode;
	private String memo;
	/**
	 * dataState has no range check: any Integer, including null, is stored as given.
	 */
	private Integer dataState;

	public Integer getAlarmId() {
		return alarmId;
	}

	public void setAlarmId(Integer alarmId) {
		this.alarmId = alarmId;
	}

	public Integer getPointId() {
		return pointId;
	}

	public void setPointId(Integer pointId) {
		this.pointId = pointId;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public String getFactorType() {
		return factorType;
	}

	public void setFactorType(String factorType) {
		this.factorType = factorType;
	}

	public String getFactorNo() {
		return factorNo;
	}

	public void setFactorNo(String factorNo) {
		this.factorNo = factorNo;
	}

	public String getPeriodType() {
		return periodType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public String getOwners() {
		return owners;
	}

	public void setOwners(String owners) {
		this.owners = owners;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Date getWarnTime() {
		return warnTime;
	}

	public void setWarnTime(Date warnTime) {
		this.warnTime = warnTime;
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
}
