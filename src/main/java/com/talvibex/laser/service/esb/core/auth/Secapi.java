/*
 * Serializable entry that grants one api, named by appapiCode and appapiVersion, through the
 * permission list seclistCode, for an appmanageIcode and tenant. The accessors only move values in
 * and out; no method here looks anything up or compares codes.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Api authorisation entry (cache SmSecapi-pro, keyed by api code): which permission list grants the api.
 */
public class Secapi implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer secapiId;
	/**
	 * The entry's own code, separate from appapiCode, which names the api it grants.
	 */
	private String secapiCode;
	/**
	 * Holds a code of the same kind as Seclist.seclistCode; it is the only field that links this
	 * entry to a permission list.
	 */
	private String seclistCode;
	private String appapiCode;
	private String appapiVersion;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;

	public Integer getSecapiId() {
		return secapiId;
	}

	public void setSecapiId(Integer secapiId) {
		this.secapiId = secapiId;
	}

	public String getSecapiCode() {
		return secapiCode;
	}

	public void setSecapiCode(String secapiCode) {
		this.secapiCode = secapiCode;
	}

	public String getSeclistCode() {
		return seclistCode;
	}

	public void setSeclistCode(String seclistCode) {
		this.seclistCode = seclistCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
}
