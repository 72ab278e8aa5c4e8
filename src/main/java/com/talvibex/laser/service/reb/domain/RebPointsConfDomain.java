/*
 * Holds one points configuration record, a points code with its id, tenant, state and timestamps,
 * as fields the accessors store and return unchanged.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsConfDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsCode;
	/**
	 * pointsConfId and dataState are Integer wrappers that stay null until set, so unboxing them
	 * before a setter call throws NullPointerException.
	 */
	private Integer pointsConfId;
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
	 * Hands back the stored Date itself, so mutating it alters this bean's gmtModified.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public Integer getPointsConfId() {
		return pointsConfId;
	}

	public void setPointsConfId(Integer pointsConfId) {
		this.pointsConfId = pointsConfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
