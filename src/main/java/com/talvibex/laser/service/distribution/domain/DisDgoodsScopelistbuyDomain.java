/*
 * Holds one record's values in seven private fields with plain accessors that store and return
 * each value unchanged, null included. It extends BaseDomain and is the element type of the list
 * property in DisDgoodsScopelistnewDomain.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsScopelistbuyDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * Carries a dgoodsScopelistCode value alongside its own code; nothing here checks that the
	 * referenced code exists.
	 */
	private String dgoodsScopelistCode;
	private String dgoodsScopelistbuyCode;
	/**
	 * Boxed Integer, so an instance not yet filled returns null rather than 0.
	 */
	private Integer dgoodsScopelistbuyId;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgoodsScopelistCode() {
		return dgoodsScopelistCode;
	}

	public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
		this.dgoodsScopelistCode = dgoodsScopelistCode;
	}

	public String getDgoodsScopelistbuyCode() {
		return dgoodsScopelistbuyCode;
	}

	public void setDgoodsScopelistbuyCode(String dgoodsScopelistbuyCode) {
		this.dgoodsScopelistbuyCode = dgoodsScopelistbuyCode;
	}

	public Integer getDgoodsScopelistbuyId() {
		return dgoodsScopelistbuyId;
	}

	public void setDgoodsScopelistbuyId(Integer dgoodsScopelistbuyId) {
		this.dgoodsScopelistbuyId = dgoodsScopelistbuyId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date instance directly, so later changes to that object show through
	 * this bean.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
