/*
 * Serializable holder for one memoauth record, with eight private fields on top of BaseDomain.
 * Each field has a getter and setter that only read or assign it, with no validation. Each field
 * is null until its setter runs.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmMemoauthDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L; a new value stops Java serialization from reading earlier streams.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * Integer rather than int, so null marks a state that was never set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String memoauthCode;
	/**
	 * Accepts null; code that unboxes getMemoauthId into an int must check for null first.
	 */
	private Integer memoauthId;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	/**
	 * Keeps the passed Date reference rather than a copy, so later changes to it show through the
	 * getter.
	 */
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

	public String getMemoauthCode() {
		return memoauthCode;
	}

	public void setMemoauthCode(String memoauthCode) {
		this.memoauthCode = memoauthCode;
	}

	public Integer getMemoauthId() {
		return memoauthId;
	}

	public void setMemoauthId(Integer memoauthId) {
		this.memoauthId = memoauthId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
