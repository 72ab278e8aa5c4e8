/*
 * Carries a goods-price record as a mutable bean. Its fields are declared at several points
 * through the class, but each is still a private field read and written only by its own getter and
 * setter, with no checks or computed values. The three price-like fields are BigDecimal, so
 * amounts keep exact decimal digits instead of picking up binary floating-point error.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_price; properties are its columns.
 */
public class RsGoodsPrice {


	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String goodsPriceCode;

	private String tenantCode;

	/**
	 * goodsPriceId is boxed, so a record that has not been given an id returns null rather than 0.
	 */
	private Integer goodsPriceId;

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

	public String getGoodsPriceCode() {
		return goodsPriceCode;
	}

	public void setGoodsPriceCode(String goodsPriceCode) {
		this.goodsPriceCode = goodsPriceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGoodsPriceId() {
		return goodsPriceId;
	}

	public void setGoodsPriceId(Integer goodsPriceId) {
		this.goodsPriceId = goodsPriceId;
	}

	/**
	 * goodsNo, goodsCode and skuCode are separate Strings with no link kept between them here, so
	 * setting one never updates another.
	 */
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	private String goodsCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	private String goodsPriceType;

	public String getGoodsPriceType() {
		return goodsPriceType;
	}

	public void setGoodsPriceType(String goodsPriceType) {
		this.goodsPriceType = goodsPriceType;
	}

	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	private String skuNo;
	private String memo;
	/**
	 * BigDecimal equals also compares scale: new BigDecimal("2.0").equals(new BigDecimal("2.00"))
	 * is false, while compareTo returns 0. Comparisons of pricesetNprice or pricesetNprice1 should
	 * therefore use compareTo.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetNprice1;
	private String pricesetPtype;
	/**
	 * pricesetRate is stored as given, and this class applies it to no price. Any arithmetic with
	 * it, such as multiply, and the rounding that follows happen in callers.
	 */
	private BigDecimal pricesetRate;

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

	public BigDecimal getPricesetRate() {
		return pricesetRate;
	}

	public void setPricesetRate(BigDecimal pricesetRate) {
		this.pricesetRate = pricesetRate;
	}
}
