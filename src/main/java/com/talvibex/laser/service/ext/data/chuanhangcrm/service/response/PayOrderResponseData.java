package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The data of the answer to the travel platform's order (309_service's saveXcContract): the pay page
 * of the contract made for it.
 */
public class PayOrderResponseData {

	private String payUrl;

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
}
