/*
 * Holds one ShShsettlCon record for transfer between layers: numeric id, code, state, two
 * timestamps and tenant code, exposed only through getters and setters on top of BaseDomain. It
 * has the same shape as ShShparamDomain, with different id and code names.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlConDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String shsettlConCode;
	/**
	 * A boxed id, null until assigned; the bean generates none.
	 */
	private Integer shsettlConId;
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
	 * Keeps the caller's Date object rather than a copy.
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

	public String getShsettlConCode() {
		return shsettlConCode;
	}

	public void setShsettlConCode(String shsettlConCode) {
		this.shsettlConCode = shsettlConCode;
	}

	public Integer getShsettlConId() {
		return shsettlConId;
	}

	public void setShsettlConId(Integer shsettlConId) {
		this.shsettlConId = shsettlConId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
