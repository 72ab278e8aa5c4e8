/*
 * One shipped line of a pushed shipment. Besides the outer line id and quantity it carries a SKU
 * id, and the Integer quantity reads as null, not 0, when absent.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.requestin;

import java.io.Serializable;

/**
 * 推送发货的商品：线上子单号 outer_oi_id 与数量
 */
public class OrderMessageRequestInItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String outer_oi_id;
	private String sku_id;
	private Integer qty;

	public String getOuter_oi_id() {
		return outer_oi_id;
	}

	public void setOuter_oi_id(String outer_oi_id) {
		this.outer_oi_id = outer_oi_id;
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
