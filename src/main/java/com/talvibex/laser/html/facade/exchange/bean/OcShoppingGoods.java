package com.talvibex.laser.html.facade.exchange.bean;

/**
 * Goods put in a cart as the pages send them (oc.shopping.saveShoppingGoods): the contract service's domain, with the
 * remark (the goods' name) and application the home page sets.
 */
public class OcShoppingGoods extends com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain {

	private static final long serialVersionUID = 3061785562293214487L;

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
}
