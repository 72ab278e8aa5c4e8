package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * The answer of a stock call for an order: orderState "2" when the stock was changed, "3" when it
 * failed.
 */
public class OcReorderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderState;

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public boolean isError() {
		return "3".equals(orderState);
	}

	public boolean isSuccess() {
		return "2".equals(orderState);
	}
}
