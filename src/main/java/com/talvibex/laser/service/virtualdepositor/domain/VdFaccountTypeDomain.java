/*
 * A mutable bean that extends BaseDomain and holds nine properties, each with a plain getter and
 * setter. Callers fill it through the setters and read it back through the getters. Nothing is
 * computed, checked or converted in between.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountTypeDomain extends BaseDomain {

	/**
	 * No field has an initializer, so each getter returns null until its setter is called.
	 * Unboxing dataState or faccountTypeId into an int before they are set throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String faccountTypeApicode;
	private String faccountTypeCode;
	private Integer faccountTypeId;
	private String faccountTypeServiceid;
	private String faccountTypeTapicode;
	/**
	 * The setter keeps the Date reference it is given, and the getter returns that same object. A
	 * later setTime call on it from either side changes what this bean reports.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountTypeApicode() {
		return faccountTypeApicode;
	}

	public void setFaccountTypeApicode(String faccountTypeApicode) {
		this.faccountTypeApicode = faccountTypeApicode;
	}

	public String getFaccountTypeCode() {
		return faccountTypeCode;
	}

	public void setFaccountTypeCode(String faccountTypeCode) {
		this.faccountTypeCode = faccountTypeCode;
	}

	public Integer getFaccountTypeId() {
		return faccountTypeId;
	}

	public void setFaccountTypeId(Integer faccountTypeId) {
		this.faccountTypeId = faccountTypeId;
	}

	public String getFaccountTypeServiceid() {
		return faccountTypeServiceid;
	}

	public void setFaccountTypeServiceid(String faccountTypeServiceid) {
		this.faccountTypeServiceid = faccountTypeServiceid;
	}

	public String getFaccountTypeTapicode() {
		return faccountTypeTapicode;
	}

	public void setFaccountTypeTapicode(String faccountTypeTapicode) {
		this.faccountTypeTapicode = faccountTypeTapicode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
