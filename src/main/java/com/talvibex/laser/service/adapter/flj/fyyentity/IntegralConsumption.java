package com.talvibex.laser.service.adapter.flj.fyyentity;

/**
 * Points consumption of the welfare platform (the deciphered request): user, request id, amount.
 */
public class IntegralConsumption {

	private String user_id;
	private String request_id;
	private String amount;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
