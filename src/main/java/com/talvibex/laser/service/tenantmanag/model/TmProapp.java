/*
 * Serializable model row of fourteen fields: id, code, dataState, oauthEnvCode, proappContext,
 * three domain strings, name, type, tenantCode, memo and two timestamps. It extends no base class,
 * and each accessor reads or replaces its field directly, so every value is null until set and
 * nothing checks format or consistency.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmProapp implements Serializable {

	private static final long serialVersionUID = 853794988432405711L;

	/**
	 * Boxed Integer, so it is null until assigned.
	 */
	private Integer proappId;
	private String proappCode;
	private Integer dataState;
	/**
	 * These hold mutable Date references; getters hand back the stored object, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String oauthEnvCode;
	private String proappContext;
	/**
	 * proappDomain, proappDomain1 and proappDomain2 are independent strings; no setter fills one
	 * from another or keeps them distinct.
	 */
	private String proappDomain;
	private String proappDomain1;
	private String proappDomain2;
	private String proappName;
	/**
	 * proappType is a String, unlike the Integer dataState, so compare it with equals; == tests
	 * reference identity.
	 */
	private String proappType;
	private String tenantCode;
	private String memo;

	public Integer getProappId() {
		return proappId;
	}

	public void setProappId(Integer proappId) {
		this.proappId = proappId;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getProappContext() {
		return proappContext;
	}

	public void setProappContext(String proappContext) {
		this.proappContext = proappContext;
	}

	public String getProappDomain() {
		return proappDomain;
	}

	/**
	 * Stores the value as given; no trimming or format check happens here.
	 */
	public void setProappDomain(String proappDomain) {
		this.proappDomain = proappDomain;
	}

	public String getProappDomain1() {
		return proappDomain1;
	}

	public void setProappDomain1(String proappDomain1) {
		this.proappDomain1 = proappDomain1;
	}

	public String getProappDomain2() {
		return proappDomain2;
	}

	public void setProappDomain2(String proappDomain2) {
		this.proappDomain2 = proappDomain2;
	}

	public String getProappName() {
		return proappName;
	}

	public void setProappName(String proappName) {
		this.proappName = proappName;
	}

	public String getProappType() {
		return proappType;
	}

	public void setProappType(String proappType) {
		this.proappType = proappType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
