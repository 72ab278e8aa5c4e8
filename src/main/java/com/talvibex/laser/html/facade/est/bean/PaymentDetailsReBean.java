package com.talvibex.laser.html.facade.est.bean;

/**
 * A reservation's payment details as the house detail reads them (est.estate.getPaymentDetailsByReserveUnitCode): the estate
 * service's EstPaymentDetailsDomain, with the name of its payment type the page sets.
 */
public class PaymentDetailsReBean extends com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain {

	private static final long serialVersionUID = 1L;

	private String paymentDetailsTypeDesc;

	public String getPaymentDetailsTypeDesc() {
		return paymentDetailsTypeDesc;
	}

	public void setPaymentDetailsTypeDesc(String paymentDetailsTypeDesc) {
		this.paymentDetailsTypeDesc = paymentDetailsTypeDesc;
	}
}
