/*
 * Holds eleven properties: dgnumCode, dgnumListCode, dgnumListTerm, dgnumListValue,
 * dgnumListValuen and tenantCode; Integer id, type and dataState values; and two Dates. Its
 * dgnumCode field shares its name with DisDgnum's, so a row can hold a DisDgnum code value. The
 * accessors perform no checks.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgnumList {
	private Integer dataState;
	private String dgnumCode;
	private String dgnumListCode;
	private Integer dgnumListId;
	private String dgnumListTerm;
	/**
	 * The bean holds no list of allowed values for this Integer, so any Integer, or null, is
	 * accepted.
	 */
	private Integer dgnumListType;
	/**
	 * dgnumListValue and dgnumListValuen are separate Strings. Setting one leaves the other as it
	 * was, and neither is parsed.
	 */
	private String dgnumListValue;
	private String dgnumListValuen;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getDgnumListCode() {
		return dgnumListCode;
	}

	public void setDgnumListCode(String dgnumListCode) {
		this.dgnumListCode = dgnumListCode;
	}

	public Integer getDgnumListId() {
		return dgnumListId;
	}

	public void setDgnumListId(Integer dgnumListId) {
		this.dgnumListId = dgnumListId;
	}

	public String getDgnumListTerm() {
		return dgnumListTerm;
	}

	public void setDgnumListTerm(String dgnumListTerm) {
		this.dgnumListTerm = dgnumListTerm;
	}

	public Integer getDgnumListType() {
		return dgnumListType;
	}

	public void setDgnumListType(Integer dgnumListType) {
		this.dgnumListType = dgnumListType;
	}

	public String getDgnumListValue() {
		return dgnumListValue;
	}

	public void setDgnumListValue(String dgnumListValue) {
		this.dgnumListValue = dgnumListValue;
	}

	public String getDgnumListValuen() {
		return dgnumListValuen;
	}

	public void setDgnumListValuen(String dgnumListValuen) {
		this.dgnumListValuen = dgnumListValuen;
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
