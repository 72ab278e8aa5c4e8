/*
 * Carries one verification-log entry as a plain mutable bean of twelve fields, each set and read
 * through its own accessor pair, with nothing computed or checked. Its fields match SmSecclogTest
 * one for one, except that the id here is secclogId and there it is secclogTestId. Code copying
 * between the two classes must therefore map that pair by hand.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * 验证日志（sm_secclog）。
 */
public class SmSecclog {

	/**
	 * This is null until a caller sets it, because nothing in the bean generates it.
	 */
	private Integer secclogId;
	private String appmanageIcode;
	private String appapiCode;
	private String appapiVersion;
	/**
	 * This is held as free text, and the setter does not check that it is a well-formed IP
	 * address.
	 */
	private String secclogIp;
	private String secclogType;
	private String secclogContent;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are kept apart, with no check that one comes before the other.
	 * Their getters hand out the stored Date objects themselves.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getSecclogId() {
		return secclogId;
	}

	public void setSecclogId(Integer secclogId) {
		this.secclogId = secclogId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getSecclogIp() {
		return secclogIp;
	}

	public void setSecclogIp(String secclogIp) {
		this.secclogIp = secclogIp;
	}

	public String getSecclogType() {
		return secclogType;
	}

	public void setSecclogType(String secclogType) {
		this.secclogType = secclogType;
	}

	public String getSecclogContent() {
		return secclogContent;
	}

	public void setSecclogContent(String secclogContent) {
		this.secclogContent = secclogContent;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
