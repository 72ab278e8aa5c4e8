/*
 * Mutable row object for the ap_adaptation table, with one field per column and a getter and
 * setter for each. It has no checks and no defaults, and unlike the two domain beans that carry
 * the same data it does not implement Serializable.
 */
package com.talvibex.laser.service.adaptation.model;

import java.util.Date;

/**
 * 适配器 (table ap_adaptation): the properties of ApAdaptationDomainBean plus the audit columns.
 */
public class ApAdaptation {

	// 自增列
	private Integer adaptationId;

	// 适配器代码
	private String adaptationCode;

	// 适配器名称
	private String adaptationName;

	// 适配器内容 (the adapter definition the dispatcher loads)
	private String adaptationClob;

	// 租户代码
	private String tenantCode;

	// 创建时间
	private Date gmtCreate;

	// 修改时间
	private Date gmtModified;

	// 备注
	private String memo;

	// 状态 (1: published to the cache)
	private Integer dataState;

	/**
	 * Integer rather than int, so a row not yet stored can hold null.
	 */
	public Integer getAdaptationId() {
		return adaptationId;
	}

	public void setAdaptationId(Integer adaptationId) {
		this.adaptationId = adaptationId;
	}

	public String getAdaptationCode() {
		return adaptationCode;
	}

	public void setAdaptationCode(String adaptationCode) {
		this.adaptationCode = adaptationCode;
	}

	public String getAdaptationName() {
		return adaptationName;
	}

	public void setAdaptationName(String adaptationName) {
		this.adaptationName = adaptationName;
	}

	public String getAdaptationClob() {
		return adaptationClob;
	}

	public void setAdaptationClob(String adaptationClob) {
		this.adaptationClob = adaptationClob;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the held Date object itself, so a caller changing it changes this row too.
	 */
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

	/**
	 * Kept as Integer; the class puts no limit on which values it accepts.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
