/*
 * Describes one entry of the resource-sending API list: its id and code, tenant, a data state,
 * create and modify times, a memo, a name, a type and an api code. RsRessendApiconfDomain carries
 * a ressendApiCode field with the same name and type as the one here. Every member is a plain
 * field with a getter and setter, and none computes or checks anything.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 资源发送API, as callers pass it.
 */
public class RsRessendApiDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed, so streams written before a field was added still deserialize, with the
	 * added field left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer ressendApiId;

	private String ressendApiCode;

	private String tenantCode;

	/**
	 * Boxed, so null means unset; unboxing null throws NullPointerException.
	 */
	private Integer dataState;

	/**
	 * The setter keeps the Date object it is given and the getter returns that same object.
	 * Calling setTime on either side therefore changes this bean's time as well.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String ressendApiName;

	private String ressendApiType;

	private String ressendApiApicode;

	public Integer getRessendApiId() {
		return ressendApiId;
	}

	public void setRessendApiId(Integer ressendApiId) {
		this.ressendApiId = ressendApiId;
	}

	public String getRessendApiCode() {
		return ressendApiCode;
	}

	public void setRessendApiCode(String ressendApiCode) {
		this.ressendApiCode = ressendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRessendApiName() {
		return ressendApiName;
	}

	public void setRessendApiName(String ressendApiName) {
		this.ressendApiName = ressendApiName;
	}

	public String getRessendApiType() {
		return ressendApiType;
	}

	public void setRessendApiType(String ressendApiType) {
		this.ressendApiType = ressendApiType;
	}

	public String getRessendApiApicode() {
		return ressendApiApicode;
	}

	public void setRessendApiApicode(String ressendApiApicode) {
		this.ressendApiApicode = ressendApiApicode;
	}
}
