/*
 * Carries one list record of seven properties: a state, two timestamps, a code, an id, a memo and
 * a tenant code. Each property has a getter and setter that store and return the value as given,
 * with no validation.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvsendListDomain extends BaseDomain {
	/**
	 * This stays null until set. Code that unboxes it to int must set it first or check it for
	 * null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String invsendListCode;
	/**
	 * The boxed id defaults to null, not 0, so null tells you no id was assigned.
	 */
	private Integer invsendListId;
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
	 * The Date is kept by reference. Calling setTime on the passed object later alters this bean's
	 * creation time as well.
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

	public String getInvsendListCode() {
		return invsendListCode;
	}

	public void setInvsendListCode(String invsendListCode) {
		this.invsendListCode = invsendListCode;
	}

	public Integer getInvsendListId() {
		return invsendListId;
	}

	public void setInvsendListId(Integer invsendListId) {
		this.invsendListId = invsendListId;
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
