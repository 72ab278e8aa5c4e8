/*
 * Carries the payment part of an uploaded order as a mutable bean whose accessors pass values
 * straight through. The date and payment fields are plain strings, so no format is parsed or
 * checked here. The only numeric field is amount, a BigDecimal that stays null until set.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单上传的支付信息
 */
public class OrderPayDomain implements Serializable {

	/**
	 * An explicit serialVersionUID keeps the serialized class identity fixed when fields change;
	 * without it Java would compute one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String outer_pay_id;
	private String pay_date;
	private String payment;
	private String seller_account;
	private String buyer_account;
	private BigDecimal amount;

	public String getOuter_pay_id() {
		return outer_pay_id;
	}

	public void setOuter_pay_id(String outer_pay_id) {
		this.outer_pay_id = outer_pay_id;
	}

	public String getPay_date() {
		return pay_date;
	}

	public void setPay_date(String pay_date) {
		this.pay_date = pay_date;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getSeller_account() {
		return seller_account;
	}

	public void setSeller_account(String seller_account) {
		this.seller_account = seller_account;
	}

	public String getBuyer_account() {
		return buyer_account;
	}

	public void setBuyer_account(String buyer_account) {
		this.buyer_account = buyer_account;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
