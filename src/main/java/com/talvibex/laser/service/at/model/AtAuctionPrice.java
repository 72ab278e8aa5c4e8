/*
 * Holds one entry of the auction service with three BigDecimal amounts, auctionPriceAmount,
 * auctionPriceNow and auctionPriceOld, beside the auction and ginfo codes, a member code and name,
 * and memo, tenant, state and timestamps. Every setter stores its argument unchanged, so no
 * relation among the three amounts is computed or enforced here, and callers fill each one
 * themselves.
 */
package com.talvibex.laser.service.at.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionPrice implements Serializable {
	/**
	 * Fixed UID; all fields are Serializable library types, so the bean serializes without further
	 * setup.
	 */
	private static final long serialVersionUID = 1L;
	private String auctionCode;
	private String auctionGinfoCode;
	/**
	 * Set apart from auctionPriceNow and auctionPriceOld and never derived from them, so the bean
	 * accepts, say, now 120 and old 100 with an amount of 0.
	 */
	private BigDecimal auctionPriceAmount;
	private String auctionPriceCode;
	private Integer auctionPriceId;
	/**
	 * BigDecimal is immutable, so a reference shared between beans cannot be changed in place,
	 * unlike the Date fields.
	 */
	private BigDecimal auctionPriceNow;
	private BigDecimal auctionPriceOld;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberBcode and memberBname are two independent Strings; setting the code does not look up
	 * or fill the name.
	 */
	private String memberBcode;
	private String memberBname;
	private String memo;
	private String tenantCode;

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public BigDecimal getAuctionPriceAmount() {
		return auctionPriceAmount;
	}

	public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
		this.auctionPriceAmount = auctionPriceAmount;
	}

	public String getAuctionPriceCode() {
		return auctionPriceCode;
	}

	public void setAuctionPriceCode(String auctionPriceCode) {
		this.auctionPriceCode = auctionPriceCode;
	}

	public Integer getAuctionPriceId() {
		return auctionPriceId;
	}

	public void setAuctionPriceId(Integer auctionPriceId) {
		this.auctionPriceId = auctionPriceId;
	}

	public BigDecimal getAuctionPriceNow() {
		return auctionPriceNow;
	}

	public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
		this.auctionPriceNow = auctionPriceNow;
	}

	public BigDecimal getAuctionPriceOld() {
		return auctionPriceOld;
	}

	public void setAuctionPriceOld(BigDecimal auctionPriceOld) {
		this.auctionPriceOld = auctionPriceOld;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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
