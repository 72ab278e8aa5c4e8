package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * An OrderInfo element of the CRM's mileage lock: the Order it holds.
 */
public class OrderInfo {

	private Order order;

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}
}
