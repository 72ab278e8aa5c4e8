/*
 * Links a member, by code and name, to an auction, by code and name, as a mutable bean of
 * independent fields. Getters return fields as stored and setters overwrite them without
 * validation, so every property is null until set. AtAuctionMemReDomain extends it and adds
 * nothing.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionMemDomain extends BaseDomain {
	private String auctionCode;
	private String auctionMemCode;
	/**
	 * A boxed Integer: null until set, unboxing it while null throws NullPointerException, and ==
	 * compares identity, so compare ids with equals.
	 */
	private Integer auctionMemId;
	private String auctionName;
	private Integer dataState;
	/**
	 * The setter stores the caller's Date object and the getter returns that same object, so later
	 * changes to it show through in this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberCode and memberName are separate fields; setting one leaves the other untouched, so a
	 * caller must set both to keep them matching.
	 */
	private String memberCode;
	private String memberName;
	private String memo;
	private String tenantCode;

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionMemCode() {
		return auctionMemCode;
	}

	public void setAuctionMemCode(String auctionMemCode) {
		this.auctionMemCode = auctionMemCode;
	}

	public Integer getAuctionMemId() {
		return auctionMemId;
	}

	public void setAuctionMemId(Integer auctionMemId) {
		this.auctionMemId = auctionMemId;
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
