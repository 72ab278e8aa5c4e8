/*
 * Holds one claims-file record as plain mutable state: a numeric id and a string code, a
 * claimsCode, the file's name and URL, and tenant, state and audit fields. Every accessor reads or
 * writes its field directly, with no checks, defaults or conversion, so any field stays null until
 * a setter is called.
 */
package com.talvibex.laser.service.cls.model;

import java.util.Date;

/**
 * Row of the claims service; the properties its callers get and set.
 */
public class ClsClaimsFile {
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String claimsFileCode;
	/**
	 * This is a boxed Integer, so it is null until set, for example on a record that has not yet
	 * been given an id.
	 */
	private Integer claimsFileId;
	/**
	 * ClsClaimsGoods has a field with the same name and type, so file and goods records can be
	 * matched on it.
	 */
	private String claimsCode;
	private String claimsFileName;
	private String claimsFileUrl;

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

	public String getClaimsFileCode() {
		return claimsFileCode;
	}

	public void setClaimsFileCode(String claimsFileCode) {
		this.claimsFileCode = claimsFileCode;
	}

	public Integer getClaimsFileId() {
		return claimsFileId;
	}

	public void setClaimsFileId(Integer claimsFileId) {
		this.claimsFileId = claimsFileId;
	}

	public String getClaimsCode() {
		return claimsCode;
	}

	public void setClaimsCode(String claimsCode) {
		this.claimsCode = claimsCode;
	}

	public String getClaimsFileName() {
		return claimsFileName;
	}

	public void setClaimsFileName(String claimsFileName) {
		this.claimsFileName = claimsFileName;
	}

	public String getClaimsFileUrl() {
		return claimsFileUrl;
	}

	public void setClaimsFileUrl(String claimsFileUrl) {
		this.claimsFileUrl = claimsFileUrl;
	}

}
