package com.talvibex.laser.service.ext.data.domain;

import java.math.BigDecimal;

/**
 * The order data of the travel platform's order push (309_service's saveXcContract): the order and
 * its type (1 flight, 2 hotel ...), the payment number, scene (BOOK, REBOOK) and amount, the
 * ordering user and the page to go back to.
 */
public class PayOrderRequestData {

	private Long orderId;
	private Integer orderType;
	private String payNo;
	private String payType;
	private BigDecimal payAmount;
	private String orderUserId;
	private String redirectUrl;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public String getOrderUserId() {
		return orderUserId;
	}

	public void setOrderUserId(String orderUserId) {
		this.orderUserId = orderUserId;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
}
