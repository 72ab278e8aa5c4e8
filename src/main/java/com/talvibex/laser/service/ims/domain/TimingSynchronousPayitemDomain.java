/*
 * Holds one order-level payment: a payment-way id, the amount as text and an optional card,
 * without a line id or alias.
 */
package com.talvibex.laser.service.ims.domain;

/**
 * 描述 POS订单的付款
 */
public class TimingSynchronousPayitemDomain {

	private Integer c_payway_id;
	/**
	 * Must be parsed before any arithmetic.
	 */
	private String payamount;
	/**
	 * Null when no card was set.
	 */
	private TimingSynchronousCardDomain card;

	public Integer getC_payway_id() {
		return c_payway_id;
	}

	public void setC_payway_id(Integer c_payway_id) {
		this.c_payway_id = c_payway_id;
	}

	public String getPayamount() {
		return payamount;
	}

	public void setPayamount(String payamount) {
		this.payamount = payamount;
	}

	public TimingSynchronousCardDomain getCard() {
		return card;
	}

	public void setCard(TimingSynchronousCardDomain card) {
		this.card = card;
	}

}
