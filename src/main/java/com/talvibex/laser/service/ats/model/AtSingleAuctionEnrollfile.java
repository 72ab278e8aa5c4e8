/*
 * Carries the properties of one AtSingleAuctionEnrollfile record between callers through plain
 * getters and setters. Nothing is validated, converted or derived, and the class has only the
 * default no-argument constructor, so every property reads back as null until a caller sets it.
 */
package com.talvibex.laser.service.ats.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtSingleAuctionEnrollfile implements Serializable {
	/**
	 * Fixed at 1L, and Java serialization checks it on read, so changing it makes streams written
	 * with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String auctionEnrollfileCode;
	private Integer auctionEnrollfileId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getAuctionEnrollfileCode() {
		return auctionEnrollfileCode;
	}

	public void setAuctionEnrollfileCode(String auctionEnrollfileCode) {
		this.auctionEnrollfileCode = auctionEnrollfileCode;
	}

	public Integer getAuctionEnrollfileId() {
		return auctionEnrollfileId;
	}

	public void setAuctionEnrollfileId(Integer auctionEnrollfileId) {
		this.auctionEnrollfileId = auctionEnrollfileId;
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
	 * Keeps the caller's Date object itself, and getGmtCreate hands back that same object, so
	 * mutating the Date through either reference changes the value held here; gmtModified behaves
	 * the same way.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
