/*
 * Carries one cart line from the pages to the order service. It inherits the contract service's
 * cart-goods domain and adds its own text and BigDecimal fields, each behind a plain accessor pair
 * with no checks or defaults. Every added field stays null until its setter runs, and the
 * accessors here read and write only the fields declared in this class.
 */
package com.talvibex.laser.html.facade.exchange.bean;

/**
 * Goods put in a cart as the pages send them (oc.shopping.saveShoppingGoods): the contract service's domain, with the
 * remark (the goods' name) and application the home page sets.
 */
public class OcShoppingGoods extends com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain {

	/**
	 * Fixed serial version, so serialized instances stay readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 3061785562293214487L;

	private String memberBname;

	private String channelName;

	private java.math.BigDecimal pricesetBaseprice;

	private java.math.BigDecimal pricesetMakeprice;

	/**
	 * Compare this count with compareTo, not equals. equals also weighs scale, so 2.0 and 2.00 are
	 * not equal by equals, while compareTo returns 0.
	 */
	private java.math.BigDecimal goodsNum;

	private String goodsRemark;

	private String appmanageIcode;

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public java.math.BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(java.math.BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public java.math.BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(java.math.BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public java.math.BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(java.math.BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/** the goods' name (the sku's) */
	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
