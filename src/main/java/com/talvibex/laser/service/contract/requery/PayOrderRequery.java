/*
 * Holds a payment order: order number, channel, customer and merchant codes, a BigDecimal amount,
 * a notify URL, a subject and a business type, each stored and returned as given with no
 * validation.
 */
package com.talvibex.laser.service.contract.requery;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PayOrderRequery {
	private String orderNo;
	private String channel;
	private String customerCode;
	private String merchantCode;
	/**
	 * Kept as a BigDecimal and never converted, while PayRequest holds its amount as a Long in
	 * fen.
	 */
	private BigDecimal amount;
	/**
	 * channel, merchantCode, notifyUrl and subject share names with PayRequest properties, but
	 * nothing in this class copies them across.
	 */
	private String notifyUrl;
	private String subject;
	private String bizType;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
}
