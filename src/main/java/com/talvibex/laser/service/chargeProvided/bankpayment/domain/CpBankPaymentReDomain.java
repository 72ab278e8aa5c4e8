package com.talvibex.laser.service.chargeProvided.bankpayment.domain;

import com.talvibex.laser.service.chargeProvided.bankpayment.model.CpBankPayment;
import java.io.Serializable;

/**
 * A CpBankPayment as the service answers it.
 */
public class CpBankPaymentReDomain extends CpBankPayment implements Serializable {
	private static final long serialVersionUID = 1L;
}
