/*
 * Holds one sku record as plain mutable properties, all null until set, with each setter storing
 * the given value and each getter returning it untouched. It nests a list of RsGoodsFileDomain
 * records and is itself carried in a goods record's sku list.
 */
package com.talvibex.laser.service.adapter.haoji.domain;

/**
 * A sku of a pulled goods.
 */
public class RsSkuDomain {

	private String skuNo;
	private String skuName;
	/**
	 * goodsWeight and pricesetNprice share names and types with fields of RsResourceGoodsDomain,
	 * but nothing here links the two, so each sku keeps its own values.
	 */
	private java.math.BigDecimal goodsWeight;
	private java.math.BigDecimal pricesetNprice;
	private java.math.BigDecimal goodsSupplynum;
	private java.math.BigDecimal goodsSupplyweight;
	/**
	 * Unboxing an unset Integer state throws NullPointerException.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	private java.util.List<RsGoodsFileDomain> rsGoodsFileDomainList;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public java.math.BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(java.math.BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public java.math.BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(java.math.BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public java.math.BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(java.math.BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public java.math.BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(java.math.BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this sku.
	 */
	public java.util.List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(java.util.List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

}
