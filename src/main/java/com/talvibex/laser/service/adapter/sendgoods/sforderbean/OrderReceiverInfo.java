/*
 * Holds the receiver block of an order as seven independent string fields with paired accessors.
 * Nothing is validated, and every field starts null. The sample in SaleOrderRequest sets only
 * company, name, zip code and address, leaving the rest null.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderbean;

/**
 * Sf 推送订单的订单收件方子表
 */
public class OrderReceiverInfo {
	private String ReceiverCompany; // 收件人公司
	private String ReceiverName; // 收件人姓名
	/**
	 * Kept as a String so that leading zeros, as in 000222, survive.
	 */
	private String ReceiverZipCode; // 收件人邮编
	private String ReceiverCountry; // 收件人国家
	private String ReceiverAddress; // 收货人地址
	/**
	 * Mobile and fixed-line numbers are separate fields, with no rule that either one be filled.
	 */
	private String ReceiverMobile; // 收货人手机
	private String ReceiverPhone; // 收件人固话

	public String getReceiverMobile() {
		return ReceiverMobile;
	}

	public void setReceiverMobile(String receiverMobile) {
		ReceiverMobile = receiverMobile;
	}

	public String getReceiverPhone() {
		return ReceiverPhone;
	}

	public void setReceiverPhone(String receiverPhone) {
		ReceiverPhone = receiverPhone;
	}

	public String getReceiverCompany() {
		return ReceiverCompany;
	}

	public void setReceiverCompany(String receiverCompany) {
		ReceiverCompany = receiverCompany;
	}

	public String getReceiverName() {
		return ReceiverName;
	}

	public void setReceiverName(String receiverName) {
		ReceiverName = receiverName;
	}

	public String getReceiverZipCode() {
		return ReceiverZipCode;
	}

	public void setReceiverZipCode(String receiverZipCode) {
		ReceiverZipCode = receiverZipCode;
	}

	public String getReceiverCountry() {
		return ReceiverCountry;
	}

	public void setReceiverCountry(String receiverCountry) {
		ReceiverCountry = receiverCountry;
	}

	public String getReceiverAddress() {
		return ReceiverAddress;
	}

	public void setReceiverAddress(String receiverAddress) {
		ReceiverAddress = receiverAddress;
	}

}
