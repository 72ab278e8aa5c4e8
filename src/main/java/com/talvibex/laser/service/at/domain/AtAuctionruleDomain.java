/*
 * Holds the identity and bookkeeping fields of an auction rule (code, id, state, timestamps, memo
 * and tenant) as a mutable bean. Getters and setters pass values through unchecked, and
 * AtAuctionruleReDomain extends it without adding members.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionruleDomain extends BaseDomain {
	private String auctionruleCode;
	/**
	 * A boxed Integer, null until set. Unboxing a null throws NullPointerException, and ==
	 * compares identity, so compare ids with equals.
	 */
	private Integer auctionruleId;
	private Integer dataState;
	/**
	 * Stores the caller's Date object, not a copy, so later edits to it change this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getAuctionruleCode() {
		return auctionruleCode;
	}

	public void setAuctionruleCode(String auctionruleCode) {
		this.auctionruleCode = auctionruleCode;
	}

	public Integer getAuctionruleId() {
		return auctionruleId;
	}

	public void setAuctionruleId(Integer auctionruleId) {
		this.auctionruleId = auctionruleId;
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
