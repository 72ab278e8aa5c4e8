/*
 * Holds one statistics output row: apiKey, factorType, factorNo, periodType and statTime name the
 * key, factor, period and time of the row, and outValues carries the result as one String. All
 * twelve fields are private with plain getters and setters. No equals or hashCode is defined, so
 * two rows with equal values are still different keys in a HashMap or HashSet.
 */
package com.talvibex.laser.service.monitor.model;

import java.util.Date;

/**
 * 统计输出：监控点一个周期的统计结果（amm_m_stat_out）。
 */
public class AmmMStatOut {

	private Integer statOutId;
	private String apiKey;
	private String factorNo;
	private String factorType;
	/**
	 * statTime is a separate Date from gmtCreate and gmtModified. The setters keep each reference
	 * as given, so a caller that reuses one Date object for several rows shares it between them.
	 */
	private Date statTime;
	private String periodType;
	/**
	 * outValues is kept as a single String with no parsing here, so its inner format is set by
	 * whatever writes and reads it.
	 */
	private String outValues;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getStatOutId() {
		return statOutId;
	}

	public void setStatOutId(Integer statOutId) {
		this.statOutId = statOutId;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getFactorNo() {
		return factorNo;
	}

	public void setFactorNo(String factorNo) {
		this.factorNo = factorNo;
	}

	public String getFactorType() {
		return factorType;
	}

	public void setFactorType(String factorType) {
		this.factorType = factorType;
	}

	public Date getStatTime() {
		return statTime;
	}

	public void setStatTime(Date statTime) {
		this.statTime = statTime;
	}

	public String getPeriodType() {
		return periodType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public String getOutValues() {
		return outValues;
	}

	public void setOutValues(String outValues) {
		this.outValues = outValues;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
