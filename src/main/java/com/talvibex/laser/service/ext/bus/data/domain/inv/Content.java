package com.talvibex.laser.service.ext.bus.data.domain.inv;

/**
 * The body of the invoice platform's request to issue an invoice: the order to invoice.
 */
public class Content {

	private Order order;

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}
}
