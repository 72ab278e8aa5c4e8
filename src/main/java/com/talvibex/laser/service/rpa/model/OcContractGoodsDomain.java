/*
 * Mutable bean for one goods line of an order, with five strings for identity and specs and three
 * BigDecimal amounts. Nothing is computed here, so any total a consumer needs must be worked out
 * from these values.
 */
package com.talvibex.laser.service.rpa.model;

import java.math.BigDecimal;

/**
 * 订单商品行（OcContractReDomain.goodsList），导出 CSV 读取的属性。
 */
public class OcContractGoodsDomain {

	private String goodsNo;
	private String goodsName;
	/**
	 * BigDecimal keeps quantities and prices exact in decimal. A null here means the value was
	 * never set, so arithmetic on it must check for null first.
	 */
	private BigDecimal goodsNum;
	/**
	 * Two distinct price fields sit side by side, and neither is derived from the other anywhere
	 * in this class.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal contractGoodsPrice;
	private String goodsProperty5;
	private String goodsSpec;
	private String goodsSpec5;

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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}
}
