/*
 * Holds one monitor-point row as a serializable bean with plain accessors and no logic. The row
 * holds the api, the factor, the statistic period and the actions for each threshold side.
 * AmmMAlarmDomain repeats nine of its fields: pointId, pointName, groupId, apiCode, apiVersion,
 * factorType, factorNo, periodType and owners.
 */
package com.talvibex.laser.service.monitor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Request bean of AmmMPoint: 监控点：接口+监控因子+统计周期，越过阀值时执行的动作。
 */
public class AmmMPointDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer pointId;
	/**
	 * groupId is a String here but an Integer in AmmMGroupDomain.
	 */
	private String groupId;
	private String apiCode;
	private String apiVersion;
	/**
	 * maxValveActions and minValveActions are single Strings. Either may be null, and this bean
	 * does not parse how the actions are listed inside them.
	 */
	private String maxValveActions;
	private String minValveActions;
	/**
	 * factorType and factorNo are free Strings, and this bean does not tie factorNo to factorType.
	 */
	private String factorType;
	private String factorNo;
	/**
	 * periodType holds a PeriodType code: "0" MIN, "1" HOUR, "2" DAY. PeriodType.getEnum("1")
	 * returns HOUR, and any other String gives null.
	 */
	private String periodType;
	private String owners;
	private String pointName;
	private String descs;
	private String tenantCode;
	private String memo;
	private Integer dataState;

	public Integer getPointId() {
		return pointId;
	}

	public void setPointId(Integer pointId) {
		this.pointId = pointId;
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

	public String getMaxValveActions() {
		return maxValveActions;
	}

	public void setMaxValveActions(String maxValveActions) {
		this.maxValveActions = maxValveActions;
	}

	public String getMinValveActions() {
		return minValveActions;
	}

	public void setMinValveActions(String minValveActions) {
		this.minValveActions = minValveActions;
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

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getDescs() {
		return descs;
	}

	public void setDescs(String descs) {
		this.descs = descs;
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
