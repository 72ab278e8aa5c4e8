/*
 * Flat holder for the sixteen values that MpMpriceStairDomain and MpMpriceStairReDomain spread
 * across parent and subclass, with the same names and types. It extends nothing and does not
 * implement Serializable. All four amounts are BigDecimal, stored and returned unchanged, and each
 * field starts null until its setter runs.
 */
package com.talvibex.laser.service.memberprice.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MpMpriceStair
 */
public class MpMpriceStair {

	/**
	 * Boxed Integer, so a missing id reads back as null, not 0.
	 */
	private Integer mpriceStairId;
	private String mpriceStairCode;
	private String mpriceCode;
	/**
	 * The four mpriceConf strings are kept exactly as passed, with no parsing or checks between
	 * them.
	 */
	private String mpriceConfCode;
	private String mpriceConfType;
	private String mpriceConfTerm;
	private String mpriceConfValue;
	/**
	 * No relation among mpriceStairMin, mpriceStairMax, mpriceStairPrice and mpriceStairMprice is
	 * enforced; each may be null or hold any value.
	 */
	private BigDecimal mpriceStairMin;
	private BigDecimal mpriceStairMax;
	/**
	 * When comparing amounts, use compareTo, not equals: 2.5 and 2.50 give compareTo 0, but equals
	 * returns false because the scales differ.
	 */
	private BigDecimal mpriceStairPrice;
	private BigDecimal mpriceStairMprice;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMpriceStairId() {
		return mpriceStairId;
	}

	public void setMpriceStairId(Integer mpriceStairId) {
		this.mpriceStairId = mpriceStairId;
	}

	public String getMpriceStairCode() {
		return mpriceStairCode;
	}

	public void setMpriceStairCode(String mpriceStairCode) {
		this.mpriceStairCode = mpriceStairCode;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceConfCode() {
		return mpriceConfCode;
	}

	public void setMpriceConfCode(String mpriceConfCode) {
		this.mpriceConfCode = mpriceConfCode;
	}

	public String getMpriceConfType() {
		return mpriceConfType;
	}

	public void setMpriceConfType(String mpriceConfType) {
		this.mpriceConfType = mpriceConfType;
	}

	public String getMpriceConfTerm() {
		return mpriceConfTerm;
	}

	public void setMpriceConfTerm(String mpriceConfTerm) {
		this.mpriceConfTerm = mpriceConfTerm;
	}

	public String getMpriceConfValue() {
		return mpriceConfValue;
	}

	public void setMpriceConfValue(String mpriceConfValue) {
		this.mpriceConfValue = mpriceConfValue;
	}

	/**
	 * Returns null while unset, so calling a BigDecimal method on the result directly would throw
	 * NullPointerException.
	 */
	public BigDecimal getMpriceStairMin() {
		return mpriceStairMin;
	}

	public void setMpriceStairMin(BigDecimal mpriceStairMin) {
		this.mpriceStairMin = mpriceStairMin;
	}

	public BigDecimal getMpriceStairMax() {
		return mpriceStairMax;
	}

	public void setMpriceStairMax(BigDecimal mpriceStairMax) {
		this.mpriceStairMax = mpriceStairMax;
	}

	public BigDecimal getMpriceStairPrice() {
		return mpriceStairPrice;
	}

	public void setMpriceStairPrice(BigDecimal mpriceStairPrice) {
		this.mpriceStairPrice = mpriceStairPrice;
	}

	public BigDecimal getMpriceStairMprice() {
		return mpriceStairMprice;
	}

	public void setMpriceStairMprice(BigDecimal mpriceStairMprice) {
		this.mpriceStairMprice = mpriceStairMprice;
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

	/**
	 * Stores the Date by reference; later changes to that object by the caller show through
	 * getGmtCreate.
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
