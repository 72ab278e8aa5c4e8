/*
 * Holds one configuration row for a tginfo code under a tenant: its own id and code, an integer
 * goodsMemoshow setting, a data state and timestamps. Accessors pass values through unchanged, and
 * CmsTginfoConfigReDomain extends the class without adding fields.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsTginfoConfigDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer tginfoConfigId;
	private String tginfoConfigCode;
	/**
	 * Kept as a boxed Integer, so an unset value is null rather than 0, and any code that unboxes
	 * it must handle that case.
	 */
	private Integer goodsMemoshow;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Ties the row to its tginfo record by code string only; the class holds no object reference
	 * and does not check that the code exists.
	 */
	private String tginfoCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTginfoConfigId() {
		return tginfoConfigId;
	}

	public void setTginfoConfigId(Integer tginfoConfigId) {
		this.tginfoConfigId = tginfoConfigId;
	}

	public String getTginfoConfigCode() {
		return tginfoConfigCode;
	}

	public void setTginfoConfigCode(String tginfoConfigCode) {
		this.tginfoConfigCode = tginfoConfigCode;
	}

	public Integer getGoodsMemoshow() {
		return goodsMemoshow;
	}

	public void setGoodsMemoshow(Integer goodsMemoshow) {
		this.goodsMemoshow = goodsMemoshow;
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

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}
}
