/*
 * Holds one mprice-stair record as a serializable BaseDomain bean with twelve fields, four of them
 * BigDecimal amounts, each behind a bare getter and setter. The class computes nothing and checks
 * nothing. mpriceStairMin, mpriceStairMax, mpriceStairPrice and mpriceStairMprice may therefore
 * each be null or negative, and no relation between them is enforced.
 */
package com.talvibex.laser.service.memberprice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * MpMpriceStairDomain
 */
public class MpMpriceStairDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this constant makes previously serialized stair beans fail to deserialize.
	 */
	private static final long serialVersionUID = 970535537961669125L;

	private Integer mpriceStairId;
	private String mpriceStairCode;
	private String mpriceCode;
	/**
	 * mpriceConfCode, mpriceConfType, mpriceConfTerm and mpriceConfValue are plain independent
	 * strings, stored without parsing or format checks.
	 */
	private String mpriceConfCode;
	private String mpriceConfType;
	private String mpriceConfTerm;
	private String mpriceConfValue;
	/**
	 * BigDecimal is immutable, so sharing the caller's instance through the setter is harmless.
	 * Its equals method also compares scale: 5.0 and 5.00 are unequal, while compareTo returns 0
	 * for them.
	 */
	private BigDecimal mpriceStairMin;
	private BigDecimal mpriceStairMax;
	private BigDecimal mpriceStairPrice;
	private BigDecimal mpriceStairMprice;
	private String tenantCode;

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
	 * Returns null while unset, so arithmetic such as getMpriceStairMin().add(x) would throw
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

}
