/*
 * Extends the contract module's refund goods bean with an SKU name, a goods type and three prices,
 * each a plain field whose setter stores the given value with no check or conversion.
 */
package com.talvibex.laser.service.openapi.model;

/**
 * 退货商品(oc_refund_goods) with the goods figures the open api's member orders answer reads.
 */
public class OcRefundGoods extends com.talvibex.laser.service.contract.model.OcRefundGoods {

	/**
	 * A fixed serial version keeps serialized copies readable while the fields stay as they are.
	 */
	private static final long serialVersionUID = 1L;

	private String skuName;
	private String goodsType;
	/**
	 * All three prices start null and stay null until set, so readers must handle a missing price.
	 */
	private java.math.BigDecimal contractGoodsPrice;
	private java.math.BigDecimal pricesetNprice;
	private java.math.BigDecimal pricesetMakeprice;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public java.math.BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(java.math.BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public java.math.BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(java.math.BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public java.math.BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(java.math.BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
}
