/*
 * Mutable holder of six properties with a plain getter and setter each. All start null, and the
 * setters store any value, including null, without checks.
 */
package com.talvibex.laser.service.infuencer.model;

import java.util.Date;

/**
 * Bean of the infuencer service; the properties its callers get and set.
 */
public class InfInfuencerDis {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String infuencerDisCode;
	/**
	 * Integer, so it stays null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer infuencerDisId;
	private String tenantCode;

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

	/**
	 * Returns the same Date reference the bean holds, so mutating it changes this bean.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getInfuencerDisCode() {
		return infuencerDisCode;
	}

	public void setInfuencerDisCode(String infuencerDisCode) {
		this.infuencerDisCode = infuencerDisCode;
	}

	public Integer getInfuencerDisId() {
		return infuencerDisId;
	}

	public void setInfuencerDisId(Integer infuencerDisId) {
		this.infuencerDisId = infuencerDisId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
