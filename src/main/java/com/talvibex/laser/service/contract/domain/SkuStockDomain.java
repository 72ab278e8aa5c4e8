/*
 * Groups a SKU code, tenant code, type string, decimal goods count and integer state on top of
 * BaseDomain; each is null until set and stored without validation.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SkuStockDomain extends BaseDomain {
	/**
	 * Boxed Integer, so it may be null; unboxing a null into an int throws NullPointerException,
	 * so check it before comparing with an int.
	 */
	private Integer dataOpbillstate;
	/**
	 * BigDecimal, so the count can carry a fraction and a scale; 2 and 2.0 are unequal by equals
	 * but compare as 0 with compareTo.
	 */
	private BigDecimal goodsNum;
	private String skuCode;
	private String tenantCode;
	private String type;

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
