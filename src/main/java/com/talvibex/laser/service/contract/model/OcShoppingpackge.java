/*
 * Carries a package's totals and per-goods figures as plain properties, with quantities, money and
 * weight all held as BigDecimal. Getters hand back what the setters stored, with no rounding,
 * scaling or checks. No sum field is computed from the goods fields or from anything else here.
 * Unset properties read as null.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcShoppingpackge {
	private String shoppingCode;
	private Integer shoppingpackgeId;
	/**
	 * These four sums are independent fields: setting goodsMoney or goodsNum does not change
	 * sumMoney or sumNum, and nothing here derives one from another.
	 */
	private BigDecimal sumMoney;
	private BigDecimal sumNum;
	private BigDecimal sumRefMoney;
	private BigDecimal sumWeight;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private BigDecimal goodsMoney;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * A free-form String key with no format checked here; an empty string and null are both
	 * accepted and stay distinct.
	 */
	private String mapKey;
	private BigDecimal pricesetRefrice;
	private String shoppingpackgeCode;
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
	 * Keeps the very Date object passed in, not a copy, so the caller and this bean share it.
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

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMapKey() {
		return mapKey;
	}

	public void setMapKey(String mapKey) {
		this.mapKey = mapKey;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public Integer getShoppingpackgeId() {
		return shoppingpackgeId;
	}

	public void setShoppingpackgeId(Integer shoppingpackgeId) {
		this.shoppingpackgeId = shoppingpackgeId;
	}

	/**
	 * Returns the stored BigDecimal as is. A caller summing lines must handle null first, because
	 * BigDecimal.add with a null argument throws NullPointerException.
	 */
	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public BigDecimal getSumNum() {
		return sumNum;
	}

	public void setSumNum(BigDecimal sumNum) {
		this.sumNum = sumNum;
	}

	public BigDecimal getSumRefMoney() {
		return sumRefMoney;
	}

	public void setSumRefMoney(BigDecimal sumRefMoney) {
		this.sumRefMoney = sumRefMoney;
	}

	public BigDecimal getSumWeight() {
		return sumWeight;
	}

	public void setSumWeight(BigDecimal sumWeight) {
		this.sumWeight = sumWeight;
	}
}
