/*
 * Models one SKU entry of a traded-quantity ranking as a serializable bean of private fields with
 * matching getters and setters. The class performs no logic: values go in through setters and come
 * out of getters unchanged. Integer, String and Date fields start as null until assigned.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品成交件数排行: one row of table goods_rank_trade_qty.
 */
public class GoodsRankTradeQty implements Serializable {

	/**
	 * This fixed value is compared by Java serialization when an instance is read back. It stays
	 * 1L whatever fields the class has.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The boxed Integer may be null, for example before a row is saved. Unboxing it into an int in
	 * that state throws a NullPointerException.
	 */
	private Integer id;
	private String goodsRankTradeQtyCode;
	private String tenantcode;
	private String dimCode;
	private String dimValue;
	private String storeCode;
	private String platform;
	private String startDate;
	private String endDate;
	private String skuCode;
	private String goodsName;
	/**
	 * The quantity is a String, not an integer type. A caller that adds or sorts quantities must
	 * parse it, and text such as "12" sorts before "9" if compared as strings.
	 */
	private String tradeGoodsQty;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGoodsRankTradeQtyCode() {
		return goodsRankTradeQtyCode;
	}

	public void setGoodsRankTradeQtyCode(String goodsRankTradeQtyCode) {
		this.goodsRankTradeQtyCode = goodsRankTradeQtyCode;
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

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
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

	public String getTradeGoodsQty() {
		return tradeGoodsQty;
	}

	public void setTradeGoodsQty(String tradeGoodsQty) {
		this.tradeGoodsQty = tradeGoodsQty;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The getter hands back the same Date instance it holds, so external mutation of the result
	 * alters this object's state.
	 */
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
}
