package com.talvibex.laser.service.ext.skshu.domain.inv;

/**
 * The content of an invoice request (BusInvoiceServiceImpl.sendInvoice), sent as JSON: its order.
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
