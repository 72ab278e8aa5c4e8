/*
 * Describes one stock movement request: goods and sku codes, tenant, a type string, two member
 * codes, and a quantity and weight as BigDecimal, on top of BaseDomain. Every accessor plainly
 * reads or writes its field, with no check that the quantity is positive or that the codes are
 * present.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class StockDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsCode;

	private String skuCode;

	private String tenantCode;

	/**
	 * A free String with no check, so any value set here is passed on unchanged.
	 */
	private String type;

	private String memberCode;

	private String memberCcode;

	/**
	 * BigDecimal keeps the scale it was given, so 2 and 2.00 are held as set; equals on them is
	 * false while compareTo gives 0.
	 */
	private BigDecimal goodsNum;

	private BigDecimal goodsWeight;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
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
}
