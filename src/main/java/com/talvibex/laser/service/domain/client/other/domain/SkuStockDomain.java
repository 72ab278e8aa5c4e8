/*
 * Carries one stock change for a SKU as plain fields with paired getters and setters. Nothing here
 * validates, trims or computes, so each getter returns exactly what was last set, and a field
 * never set reads as null.
 */
package com.talvibex.laser.service.domain.client.other.domain;

import java.math.BigDecimal;

public class SkuStockDomain {
	/** 租户 */
	private String tenantCode;

	// 货品编号
	private String skuCode;
	// 货品数量
	private BigDecimal goodsNum;
	// 货品重量
	private BigDecimal goodsWeight;
	// 操作类型
	private String type;

	/**
	 * Boxed Integer, so it starts as null; unboxing it to int before setDataOpbillstate runs
	 * throws NullPointerException.
	 */
	private Integer dataOpbillstate;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

}
