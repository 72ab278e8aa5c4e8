/*
 * Pairs the order body with its sign as they come from the carrier's JSON; the bean checks nothing
 * and keeps the sign as text.
 */
package com.talvibex.laser.service.adapter.callbywo.entity.request;

import java.io.Serializable;

/**
 * The carrier's order-state message (orderStateSyn): its order body and sign.
 */
public class JsonBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private OrderBody orderBody;
	private String sign;

	public OrderBody getOrderBody() {
		return orderBody;
	}

	public void setOrderBody(OrderBody orderBody) {
		this.orderBody = orderBody;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
