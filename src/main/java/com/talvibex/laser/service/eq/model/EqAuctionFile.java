/*
 * Holds one file row attached to an auction as a plain mutable bean with no checks in its
 * accessors.
 */
package com.talvibex.laser.service.eq.model;

import java.util.Date;

/**
 * EqAuctionFile (table eq_auction_file): the properties its callers get and set.
 */
public class EqAuctionFile {

	/**
	 * Boxed id, null until set. Unboxing a null id throws NullPointerException.
	 */
	private Integer auctionFileId;
	private String auctionCode;
	private String auctionFileCode;
	/**
	 * A separate copy of an auction name, as on EqAuction. Setting one does not change the other,
	 * so the two can differ.
	 */
	private String auctionName;
	/**
	 * Nullable Integer with no range enforced. Compare it with equals or after a null check.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public Integer getAuctionFileId() {
		return auctionFileId;
	}

	public void setAuctionFileId(Integer auctionFileId) {
		this.auctionFileId = auctionFileId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionFileCode() {
		return auctionFileCode;
	}

	public void setAuctionFileCode(String auctionFileCode) {
		this.auctionFileCode = auctionFileCode;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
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
	 * Stores the Date reference itself, so the caller and this object share one mutable instance.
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Plain assignment with no trim or null check.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
