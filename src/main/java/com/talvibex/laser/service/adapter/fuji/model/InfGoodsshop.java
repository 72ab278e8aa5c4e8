package com.talvibex.laser.service.adapter.fuji.model;

/** A goods of a shop in the retail system. */
public class InfGoodsshop extends BasePage {

	private String shopid;
	private String goodsid;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
}
