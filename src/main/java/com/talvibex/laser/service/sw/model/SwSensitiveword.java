/*
 * Holds one stored sensitive word as a plain bean with no logic; unlike the other beans here it
 * does not implement Serializable.
 */
package com.talvibex.laser.service.sw.model;

import java.util.Date;

/**
 * 敏感词（sw_sensitiveword）：swWords 为一个敏感词。
 */
public class SwSensitiveword {

	private Integer swId;
	private String swCode;
	/**
	 * SensitiveWordUtil.checkSensitiveWord reads only this field: it skips entries for which
	 * StringUtils.isEmpty is true and matches the rest as exact, case-sensitive substrings of the
	 * checked text, so "ab" is found in "xaby" but not in "xAby".
	 */
	private String swWords;
	private String appmanageIcode;
	/**
	 * checkSensitiveWord does not look at tenantCode or appmanageIcode, so it matches every word
	 * in the list it is given, whatever tenant or app the word belongs to.
	 */
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getSwId() {
		return swId;
	}

	public void setSwId(Integer swId) {
		this.swId = swId;
	}

	public String getSwCode() {
		return swCode;
	}

	public void setSwCode(String swCode) {
		this.swCode = swCode;
	}

	public String getSwWords() {
		return swWords;
	}

	public void setSwWords(String swWords) {
		this.swWords = swWords;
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
