/*
 * One pushed inventory entry with a shop SKU id, a SKU id and a quantity, each held as set.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.requestin;

import java.io.Serializable;

/**
 * 推送库存的一个店铺商品：店铺 SKU 与数量
 */
public class InventoryMessageRequestInDatas implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shop_sku_id;
	/**
	 * Both SKU ids are kept side by side, and this class does not choose which one identifies the
	 * goods.
	 */
	private String sku_id;
	private Integer qty;

	public String getShop_sku_id() {
		return shop_sku_id;
	}

	public void setShop_sku_id(String shop_sku_id) {
		this.shop_sku_id = shop_sku_id;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public Integer getQty() {
		return qty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}
}
