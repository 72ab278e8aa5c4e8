/*
 * Carries one record of eight properties through plain getters and setters, with no checks.
 * Besides its own invsendCode and invsendId, it holds an invlistCode string. The class never reads
 * or links that string.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvsendDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Any string is accepted, including null or empty. Nothing here checks that it refers to an
	 * existing list.
	 */
	private String invlistCode;
	private String invsendCode;
	/**
	 * This is null until set. Use equals to compare two ids, because == on boxed values above 127
	 * can be false even when the numbers are equal.
	 */
	private Integer invsendId;
	private String memo;
	private String tenantCode;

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
	 * The setter keeps the same Date instance the caller passed, so later changes to that instance
	 * show through getGmtCreate.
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

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getInvsendCode() {
		return invsendCode;
	}

	public void setInvsendCode(String invsendCode) {
		this.invsendCode = invsendCode;
	}

	public Integer getInvsendId() {
		return invsendId;
	}

	public void setInvsendId(Integer invsendId) {
		this.invsendId = invsendId;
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
