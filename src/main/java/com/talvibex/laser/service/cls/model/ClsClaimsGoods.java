/*
 * Holds one claims-goods record as plain mutable state: a numeric id and a string code, a
 * claimsCode, a SKU code, the goods name and a quantity, plus tenant, state and audit fields.
 * Accessors read and write the fields directly without validation, so the values are only as
 * consistent as the caller makes them.
 */
package com.talvibex.laser.service.cls.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the claims service; the properties its callers get and set.
 */
public class ClsClaimsGoods {
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String claimsGoodsCode;
	private Integer claimsGoodsId;
	private String claimsCode;
	private String skuCode;
	private String goodsName;
	/**
	 * BigDecimal keeps fractional quantities exact. Compare values with compareTo, because equals
	 * also checks scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal goodsNum;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	 * Stores the Date reference as given, so later changes to that Date object show through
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

	public String getClaimsGoodsCode() {
		return claimsGoodsCode;
	}

	public void setClaimsGoodsCode(String claimsGoodsCode) {
		this.claimsGoodsCode = claimsGoodsCode;
	}

	public Integer getClaimsGoodsId() {
		return claimsGoodsId;
	}

	public void setClaimsGoodsId(Integer claimsGoodsId) {
		this.claimsGoodsId = claimsGoodsId;
	}

	public String getClaimsCode() {
		return claimsCode;
	}

	public void setClaimsCode(String claimsCode) {
		this.claimsCode = claimsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

}
