/*
 * Holds one row of goods overview figures as plain serializable fields. It covers display,
 * traffic, favourite, add-to-cart and trade figures for one store, platform and date range. Every
 * metric is a String, so values move through unchanged and no arithmetic, rounding or range check
 * happens in this class. A caller fills it with the setters, and each getter returns the reference
 * stored last. None of the fields depends on another field.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 流量总览: one row of table goods_general.
 */
public class GoodsGeneral implements Serializable {

	/**
	 * Fixed at 1; editing it stops earlier serialized rows from deserializing into this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only identifier in this row; unlike the sibling rows there is no separate code field, so
	 * id is what distinguishes one instance from another.
	 */
	private Integer id;
	private String tenantcode;
	private String dimCode;
	private String dimValue;
	private String storeCode;
	private String platform;
	private String startDate;
	private String endDate;
	/**
	 * A single String, with no splitting into separate sku and spu parts done here.
	 */
	private String skuspu;
	/**
	 * Counts are Strings, so an empty string, a negative number or non-numeric text is accepted
	 * and only fails where a consumer parses it.
	 */
	private String onGoodsCount;
	private String viewGoodsCount;
	private String goodsExposure;
	private String goodsUv;
	private String goodsPv;
	private String favoriteCount;
	private String addcartGoodsCount;
	/**
	 * Not derived from addcartGoodsCount, addcartUserCount or any traffic field; setting those
	 * leaves this value untouched, so callers must set it together with them.
	 */
	private String addcartRate;
	private String addcartGoodsQty;
	private String addcartUserCount;
	private String tradeGoodsCount;
	/**
	 * Held as text exactly as set, so whether it carries a fraction or a whole-number percentage
	 * depends only on the producer.
	 */
	private String tradeGoodsTypePercent;
	private String tradeGoodsQty;
	/**
	 * A String amount keeps its decimal digits exactly, with none of the rounding a double would
	 * bring, until someone parses it.
	 */
	private String tradeGoodsAmt;
	/**
	 * Set on its own and never recomputed from tradeGoodsCount or goodsUv, so it can disagree with
	 * them if only one is updated.
	 */
	private String tradeGoodsCr;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getDimCode() {
		return dimCode;
	}

	public void setDimCode(String dimCode) {
		this.dimCode = dimCode;
	}

	public String getDimValue() {
		return dimValue;
	}

	public void setDimValue(String dimValue) {
		this.dimValue = dimValue;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getStartDate() {
		return startDate;
	}

	/**
	 * The period bounds are unparsed Strings; nothing checks their format or that the start comes
	 * before endDate.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getSkuspu() {
		return skuspu;
	}

	public void setSkuspu(String skuspu) {
		this.skuspu = skuspu;
	}

	public String getOnGoodsCount() {
		return onGoodsCount;
	}

	public void setOnGoodsCount(String onGoodsCount) {
		this.onGoodsCount = onGoodsCount;
	}

	public String getViewGoodsCount() {
		return viewGoodsCount;
	}

	public void setViewGoodsCount(String viewGoodsCount) {
		this.viewGoodsCount = viewGoodsCount;
	}

	public String getGoodsExposure() {
		return goodsExposure;
	}

	public void setGoodsExposure(String goodsExposure) {
		this.goodsExposure = goodsExposure;
	}

	public String getGoodsUv() {
		return goodsUv;
	}

	public void setGoodsUv(String goodsUv) {
		this.goodsUv = goodsUv;
	}

	public String getGoodsPv() {
		return goodsPv;
	}

	public void setGoodsPv(String goodsPv) {
		this.goodsPv = goodsPv;
	}

	public String getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(String favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public String getAddcartGoodsCount() {
		return addcartGoodsCount;
	}

	public void setAddcartGoodsCount(String addcartGoodsCount) {
		this.addcartGoodsCount = addcartGoodsCount;
	}

	public String getAddcartRate() {
		return addcartRate;
	}

	public void setAddcartRate(String addcartRate) {
		this.addcartRate = addcartRate;
	}

	public String getAddcartGoodsQty() {
		return addcartGoodsQty;
	}

	public void setAddcartGoodsQty(String addcartGoodsQty) {
		this.addcartGoodsQty = addcartGoodsQty;
	}

	public String getAddcartUserCount() {
		return addcartUserCount;
	}

	public void setAddcartUserCount(String addcartUserCount) {
		this.addcartUserCount = addcartUserCount;
	}

	public String getTradeGoodsCount() {
		return tradeGoodsCount;
	}

	public void setTradeGoodsCount(String tradeGoodsCount) {
		this.tradeGoodsCount = tradeGoodsCount;
	}

	public String getTradeGoodsTypePercent() {
		return tradeGoodsTypePercent;
	}

	public void setTradeGoodsTypePercent(String tradeGoodsTypePercent) {
		this.tradeGoodsTypePercent = tradeGoodsTypePercent;
	}

	public String getTradeGoodsQty() {
		return tradeGoodsQty;
	}

	public void setTradeGoodsQty(String tradeGoodsQty) {
		this.tradeGoodsQty = tradeGoodsQty;
	}

	public String getTradeGoodsAmt() {
		return tradeGoodsAmt;
	}

	public void setTradeGoodsAmt(String tradeGoodsAmt) {
		this.tradeGoodsAmt = tradeGoodsAmt;
	}

	public String getTradeGoodsCr() {
		return tradeGoodsCr;
	}

	public void setTradeGoodsCr(String tradeGoodsCr) {
		this.tradeGoodsCr = tradeGoodsCr;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Takes null or any integer; no allowed state values are checked here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes the caller makes to it appear in
	 * this row.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Not set automatically when other fields change; it holds only what the caller last passed.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
