/*
 * Describes one goods line of an uploaded after-sale order: SKU, quantity, amount, a free-text
 * type and the outer line id. Each is exposed by a getter and setter that store the value as
 * given.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 售后单上传的商品明细
 */
public class RefundGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sku_id;
	/**
	 * A boxed Integer, so a quantity that was never set reads as null rather than 0; guard before
	 * unboxing.
	 */
	private Integer qty;
	private BigDecimal amount;
	private String type;
	private String outer_oi_id;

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

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOuter_oi_id() {
		return outer_oi_id;
	}

	public void setOuter_oi_id(String outer_oi_id) {
		this.outer_oi_id = outer_oi_id;
	}
}
