/*
 * Carries one configuration record as a mutable, serializable bean: nine private fields, each read
 * and written only through its own getter and setter. There are no checks, defaults or derived
 * values, so any rule on what the fields may hold is kept by the code that fills and reads the
 * object.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmProappConfig implements Serializable {

	/**
	 * Fixes the serialization version; changing it makes instances serialized under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 780850900114333728L;

	/**
	 * Integer rather than int, so a freshly constructed object holds null here instead of 0.
	 */
	private Integer proappConfigId;
	private String proappConfigCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String proappCode;
	private String proappConfigType;
	private String tenantCode;
	private String memo;

	public Integer getProappConfigId() {
		return proappConfigId;
	}

	public void setProappConfigId(Integer proappConfigId) {
		this.proappConfigId = proappConfigId;
	}

	public String getProappConfigCode() {
		return proappConfigCode;
	}

	public void setProappConfigCode(String proappConfigCode) {
		this.proappConfigCode = proappConfigCode;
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappConfigType() {
		return proappConfigType;
	}

	public void setProappConfigType(String proappConfigType) {
		this.proappConfigType = proappConfigType;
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
