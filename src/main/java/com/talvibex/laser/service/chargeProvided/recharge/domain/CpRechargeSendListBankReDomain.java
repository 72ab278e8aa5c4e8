/*
 * Output form of CpRechargeSendListBank, adding only Serializable and a fixed serialVersionUID to
 * the model's properties.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendListBank;
import java.io.Serializable;

/**
 * A CpRechargeSendListBank as the service answers it.
 */
public class CpRechargeSendListBankReDomain extends CpRechargeSendListBank implements Serializable {
	private static final long serialVersionUID = 1L;
}
