package com.talvibex.laser.html.facade.est.bean;

/**
 * A reservation's payment details as the overdue pages read them (est.estate.getPaymentDetailsByCode): the estate
 * service's EstPaymentDetails.
 */
public class PaymentDetailsBean extends com.talvibex.laser.service.estate.model.EstPaymentDetails {

	private static final long serialVersionUID = 1L;
}
