package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendBank;
import java.io.Serializable;

/**
 * A CpRechargeSendBank as the service answers it.
 */
public class CpRechargeSendBankReDomain extends CpRechargeSendBank implements Serializable {
	private static final long serialVersionUID = 1L;
}
