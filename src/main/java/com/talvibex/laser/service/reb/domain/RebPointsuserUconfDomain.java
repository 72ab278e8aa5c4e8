/*
 * Holds one points-user configuration record made up only of identity and bookkeeping fields:
 * tenant, code, integer id, state flag and two timestamps. Each getter returns its field as stored
 * and each setter overwrites it without checks, so all fields are null until set.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsuserUconfDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsuserUconfCode;
	private Integer pointsuserUconfId;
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

	/**
	 * Stores the caller's Date reference rather than a copy, so later changes to that Date show
	 * through this record.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getPointsuserUconfCode() {
		return pointsuserUconfCode;
	}

	public void setPointsuserUconfCode(String pointsuserUconfCode) {
		this.pointsuserUconfCode = pointsuserUconfCode;
	}

	/**
	 * Boxed Integer that stays null until assigned; unboxing it without a check throws
	 * NullPointerException.
	 */
	public Integer getPointsuserUconfId() {
		return pointsuserUconfId;
	}

	public void setPointsuserUconfId(Integer pointsuserUconfId) {
		this.pointsuserUconfId = pointsuserUconfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
