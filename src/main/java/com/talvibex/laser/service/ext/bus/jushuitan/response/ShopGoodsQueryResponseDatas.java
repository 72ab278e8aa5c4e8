/*
 * Holds one shop goods record from a query reply. Its fields are the same ones the shop goods
 * upload sends for each item: sku_id from skuNo, i_id from goodsNo, name from goodsName, shop_i_id
 * from goodsCode and shop_sku_id from skuCode.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 一个店铺商品
 */
public class ShopGoodsQueryResponseDatas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * shop_id is an Integer, and the upload path gets it by parsing the member's company code.
	 */
	private Integer shop_id;
	private String sku_id;
	private String i_id;
	private String name;
	private String shop_i_id;
	private String shop_sku_id;

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getI_id() {
		return i_id;
	}

	public void setI_id(String i_id) {
		this.i_id = i_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShop_i_id() {
		return shop_i_id;
	}

	public void setShop_i_id(String shop_i_id) {
		this.shop_i_id = shop_i_id;
	}

	public String getShop_sku_id() {
		return shop_sku_id;
	}

	public void setShop_sku_id(String shop_sku_id) {
		this.shop_sku_id = shop_sku_id;
	}
}
