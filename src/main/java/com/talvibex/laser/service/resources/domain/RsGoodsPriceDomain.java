/*
 * Carries one goods price entry as a serializable bean: goods, SKU, member and channel codes and
 * names, a goodsPriceType, two BigDecimal amounts and a pricesetPtype. Getters return each field
 * as stored and setters overwrite it unchecked. No field is derived from another, so
 * pricesetNprice and pricesetNprice1 are independent, and either may be null.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsPriceDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1L so that serialized copies stay readable after compatible changes; without a
	 * fixed ID, a changed class shape makes reading fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsNo;

	private String goodsCode;

	private String tenantCode;

	private String memberCode;

	private String memberName;

	private String channelCode;

	private String channelName;

	private String goodsPriceType;

	private String skuCode;

	private String goodsPriceCode;

	/**
	 * Boxed and null until set; int id = p.getGoodsPriceId() on a new bean throws
	 * NullPointerException.
	 */
	private Integer goodsPriceId;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsPriceType() {
		return goodsPriceType;
	}

	public void setGoodsPriceType(String goodsPriceType) {
		this.goodsPriceType = goodsPriceType;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsPriceCode() {
		return goodsPriceCode;
	}

	public void setGoodsPriceCode(String goodsPriceCode) {
		this.goodsPriceCode = goodsPriceCode;
	}

	public Integer getGoodsPriceId() {
		return goodsPriceId;
	}

	public void setGoodsPriceId(Integer goodsPriceId) {
		this.goodsPriceId = goodsPriceId;
	}

	private String skuNo;
	private String memo;
	/**
	 * BigDecimal keeps its scale, so new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
	 * false; compare amounts with compareTo, which returns 0 for that pair. Because BigDecimal is
	 * immutable, a caller holding the same reference cannot change the stored amount.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetNprice1;
	/**
	 * pricesetPtype and goodsPriceType are separate Strings; setting one leaves the other
	 * unchanged.
	 */
	private String pricesetPtype;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public String getPricesetPtype() {
		return pricesetPtype;
	}

	public void setPricesetPtype(String pricesetPtype) {
		this.pricesetPtype = pricesetPtype;
	}
}
