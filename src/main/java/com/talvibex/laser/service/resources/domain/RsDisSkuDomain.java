/*
 * Holds one disSku record as a mutable bean of twenty private fields, each with a plain getter and
 * setter. It carries disGoodsCode next to the goods, channel and member codes and names, along
 * with two BigDecimal values, pricesetNprice and goodsNum. No method multiplies, sums or otherwise
 * derives anything from these values.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A SKU given to a distribution channel (rs_dis_sku).
 */
public class RsDisSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1L so default Java serialization skips computing an ID from the field list,
	 * keeping older streams readable after a field is added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it holds null until set and throws NullPointerException if unboxed before
	 * then.
	 */
	private Integer disSkuId;
	private String disSkuCode;
	/**
	 * Only a String copy of a code; setting it does not fetch or check any goods record, and the
	 * goods fields below are set separately.
	 */
	private String disGoodsCode;
	private String skuCode;
	private String skuName;
	private String skuNo;
	/**
	 * Stored exactly as passed, scale included, so 10.00 stays 10.00; compare such values with
	 * compareTo, because equals sees 10.0 and 10.00 as different.
	 */
	private BigDecimal pricesetNprice;
	/**
	 * Also a BigDecimal, so a fractional value such as 1.5 is held exactly. A caller wanting the
	 * product must call pricesetNprice.multiply(goodsNum) itself; for example, 10.00 times 3 gives
	 * 30.00.
	 */
	private BigDecimal goodsNum;
	private String goodsCode;
	private String goodsName;
	private String goodsNo;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object, so mutating it later changes this field too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDisSkuId() {
		return disSkuId;
	}

	public void setDisSkuId(Integer disSkuId) {
		this.disSkuId = disSkuId;
	}

	public String getDisSkuCode() {
		return disSkuCode;
	}

	public void setDisSkuCode(String disSkuCode) {
		this.disSkuCode = disSkuCode;
	}

	public String getDisGoodsCode() {
		return disGoodsCode;
	}

	public void setDisGoodsCode(String disGoodsCode) {
		this.disGoodsCode = disGoodsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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
}
