/*
 * Holds one record in eleven private fields: a gconfirmCode with a conditionCode and title, the
 * tenant and user it belongs to, timestamps, a memo and a data state. Each field has a getter and
 * setter that store and return the value unchanged. No check keeps tenantCode plus gconfirmCode
 * unique.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_gconfirm, unique per tenantCode + gconfirmCode.
 */
public class PgGconfirm {

	private Integer gconfirmId;
	/**
	 * Appears under the same name in PgGcfmgoods and PgGcfmpacksize. Records of those types carry
	 * this value, though nothing here enforces that link.
	 */
	private String gconfirmCode;
	private String conditionCode;
	private String gconfirmTitle;
	private String tenantCode;
	private String userCode;
	/**
	 * userName is stored beside userCode with no link between them. Setting one never updates the
	 * other, so the two can disagree.
	 */
	private String userName;
	/**
	 * The getter returns the stored Date itself, so external mutation of the returned object
	 * changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer with no defined values here. The setter accepts null and any number.
	 */
	private Integer dataState;

	public Integer getGconfirmId() {
		return gconfirmId;
	}

	public void setGconfirmId(Integer gconfirmId) {
		this.gconfirmId = gconfirmId;
	}

	public String getGconfirmCode() {
		return gconfirmCode;
	}

	public void setGconfirmCode(String gconfirmCode) {
		this.gconfirmCode = gconfirmCode;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getGconfirmTitle() {
		return gconfirmTitle;
	}

	public void setGconfirmTitle(String gconfirmTitle) {
		this.gconfirmTitle = gconfirmTitle;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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
