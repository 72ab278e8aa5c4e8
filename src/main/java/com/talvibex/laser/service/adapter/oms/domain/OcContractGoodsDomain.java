/*
 * Holds one goods line as a plain mutable bean: each setter stores its value as given and each
 * getter returns it, with every field null until set and nothing validated or derived.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import java.math.BigDecimal;

/** A goods line of a sales order. */
public class OcContractGoodsDomain {

	private String goodsNo;
	private String goodsName;
	private String skuNo;
	private String skuName;
	private String partsnameNumunit;
	/**
	 * The quantity and the three amounts below are independent BigDecimal values; goodsCamount is
	 * never computed from goodsNum and a price here, so keeping them consistent is left to whoever
	 * fills the bean.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsCamount;
	private BigDecimal pricesetNprice;
	/**
	 * Compare prices with compareTo, not equals: BigDecimal equals also compares scale, so 12.5
	 * and 12.50 are unequal while compareTo gives 0.
	 */
	private BigDecimal contractGoodsPrice;
	private String contractGoodsRemark;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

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

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}
}
