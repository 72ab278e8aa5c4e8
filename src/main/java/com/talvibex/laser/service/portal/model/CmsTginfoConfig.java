/*
 * Links a config code and a tenant code to a tginfoCode, with one integer setting, goodsMemoshow,
 * and the usual state, timestamps and id. The accessors pass values through unchanged.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsTginfoConfig {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tginfoConfigCode;
	private String tenantCode;
	/**
	 * This field has the same name and type as CmsTginfo's tginfoCode. Nothing here checks that
	 * such a record exists.
	 */
	private String tginfoCode;
	private Integer tginfoConfigId;
	/**
	 * This is an Integer rather than a boolean or int, so it can be null when unset. Any meaning
	 * given to particular numbers lives outside this class.
	 */
	private Integer goodsMemoshow;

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

	public String getTginfoConfigCode() {
		return tginfoConfigCode;
	}

	public void setTginfoConfigCode(String tginfoConfigCode) {
		this.tginfoConfigCode = tginfoConfigCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public Integer getTginfoConfigId() {
		return tginfoConfigId;
	}

	public void setTginfoConfigId(Integer tginfoConfigId) {
		this.tginfoConfigId = tginfoConfigId;
	}

	public Integer getGoodsMemoshow() {
		return goodsMemoshow;
	}

	public void setGoodsMemoshow(Integer goodsMemoshow) {
		this.goodsMemoshow = goodsMemoshow;
	}
}
