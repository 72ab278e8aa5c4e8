package com.talvibex.laser.service.adapter.resource.dao;

/**
 * One card of the welfare platform's points recharge request (amount in cents).
 */
public class Recharge_arr {

	private String cardno;
	private String amount;

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
