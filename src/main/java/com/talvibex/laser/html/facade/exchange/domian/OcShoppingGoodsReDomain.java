/*
 * Extends the order service's cart-line model with the display and pricing data the pages read. It
 * adds the base and making prices, the goods name, amount and weight, the warehouse, the goods
 * class name, and three member codes or names. Each added field is an independent mutable property
 * that starts null, and none is derived from another.
 */
package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A cart line as the order service answers it (oc.shopping.queryShoppingGoodsPage): its model, with the goods
 * class name the coupon page compares and the names, prices, amounts and warehouse the cart pages read.
 */
public class OcShoppingGoodsReDomain extends com.talvibex.laser.service.contract.model.OcShoppingGoods {

	/**
	 * The making price sits beside the base price, and nothing here chooses which one the line is
	 * charged at.
	 */
	private java.math.BigDecimal pricesetMakeprice;

	private String memberCcode;

	private String memberCname;

	private String memberName;

	private String goodsName;

	private String warehouseCode;

	private java.math.BigDecimal pricesetBaseprice;

	/**
	 * BigDecimal rather than an integer, so a fractional amount such as 2.5 is held exactly. A
	 * caller multiplying it by a price gets an exact product, for example 2.5 × 4.00 = 10.000.
	 */
	private java.math.BigDecimal goodsNum;

	private java.math.BigDecimal goodsWeight;

	private String pntreeName;

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public java.math.BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(java.math.BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public java.math.BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(java.math.BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public java.math.BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(java.math.BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public java.math.BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(java.math.BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
