/*
 * Carries one record of ten fields as a mutable, serializable bean, with plain getters and setters
 * and no checks. Its proappEnvCode and proappEnvOrder fields have the same names and types as
 * fields in TmProappEnv. Nothing in either class keeps them in step, so copies must be updated by
 * callers.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmProappEnvlp implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances serialized
	 * under the old value.
	 */
	private static final long serialVersionUID = 132581809776568904L;

	/**
	 * Null on a new object, since Integer has no zero default.
	 */
	private Integer proappEnvlpId;
	private String proappEnvlpCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String proappEnvCode;
	/**
	 * Integer order that may be null; sorting with a comparator that unboxes it throws
	 * NullPointerException on a null entry.
	 */
	private Integer proappEnvOrder;
	private String proappEnvlpInter;
	private String tenantCode;
	private String memo;

	public Integer getProappEnvlpId() {
		return proappEnvlpId;
	}

	public void setProappEnvlpId(Integer proappEnvlpId) {
		this.proappEnvlpId = proappEnvlpId;
	}

	public String getProappEnvlpCode() {
		return proappEnvlpCode;
	}

	public void setProappEnvlpCode(String proappEnvlpCode) {
		this.proappEnvlpCode = proappEnvlpCode;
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

	public String getProappEnvCode() {
		return proappEnvCode;
	}

	public void setProappEnvCode(String proappEnvCode) {
		this.proappEnvCode = proappEnvCode;
	}

	public Integer getProappEnvOrder() {
		return proappEnvOrder;
	}

	public void setProappEnvOrder(Integer proappEnvOrder) {
		this.proappEnvOrder = proappEnvOrder;
	}

	public String getProappEnvlpInter() {
		return proappEnvlpInter;
	}

	public void setProappEnvlpInter(String proappEnvlpInter) {
		this.proappEnvlpInter = proappEnvlpInter;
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
}
