/*
 * Holds seven nullable values (a numeric id, a string code, a state number, two timestamps, a memo
 * and a tenant code) that callers fill and read through paired getters and setters, with no
 * checks, defaults or derived values.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_franchi; the properties its service reads and writes.
 */
public class FcFranchi {
	private Integer dataState;
	private String franchiCode;
	/**
	 * Both franchiId and franchiCode are kept, and nothing here ties one to the other, so either
	 * may be set without the other.
	 */
	private Integer franchiId;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFranchiCode() {
		return franchiCode;
	}

	public void setFranchiCode(String franchiCode) {
		this.franchiCode = franchiCode;
	}

	public Integer getFranchiId() {
		return franchiId;
	}

	public void setFranchiId(Integer franchiId) {
		this.franchiId = franchiId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
