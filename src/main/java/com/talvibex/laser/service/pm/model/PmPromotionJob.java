/*
 * Record bean with five properties whose setters store their argument unchanged and whose getters
 * return it. Every property starts as null, since none is primitive or initialised.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionJob {
	private Integer dataState;
	/**
	 * The setter keeps the passed Date object itself, so mutating that Date afterwards changes
	 * this bean's value as well.
	 */
	private Date gmtCreate;
	private String pjobCode;
	private Integer pjobId;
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

	public String getPjobCode() {
		return pjobCode;
	}

	public void setPjobCode(String pjobCode) {
		this.pjobCode = pjobCode;
	}

	public Integer getPjobId() {
		return pjobId;
	}

	public void setPjobId(Integer pjobId) {
		this.pjobId = pjobId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
