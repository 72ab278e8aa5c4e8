/*
 * Groups an order's amount, orderDc, portion and price in a serializable bean; the numeric values
 * are BigDecimal, so they keep exact decimal scale, and the bean never computes one from another.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class OrderBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No relation between amount, portion and price is enforced; each is set on its own and may be
	 * null, so portion 2 and price 3.50 may sit beside any amount.
	 */
	private BigDecimal orderAmount;
	private String orderDc;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public BigDecimal getOrderPortion() {
		return orderPortion;
	}

	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
}
