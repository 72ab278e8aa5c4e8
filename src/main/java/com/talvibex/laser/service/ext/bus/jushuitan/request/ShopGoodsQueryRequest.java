/*
 * Holds a numeric shop id and the SKU ids as one string, not a list, so joining several ids into
 * that string is up to the caller.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import java.io.Serializable;

/**
 * 店铺商品查询的条件
 */
public class ShopGoodsQueryRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shop_id;
	private String sku_ids;

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public String getSku_ids() {
		return sku_ids;
	}

	public void setSku_ids(String sku_ids) {
		this.sku_ids = sku_ids;
	}
}
