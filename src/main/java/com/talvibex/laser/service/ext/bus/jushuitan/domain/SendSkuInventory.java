/*
 * A two-field bean with a SKU string and an Integer quantity. The quantity stays null, not 0,
 * until set, so callers must guard before unboxing.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;

/**
 * 一个商品的库存：SKU 编码与数量
 */
public class SendSkuInventory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sku_id;
	private Integer qty;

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
