package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApi;
import java.io.Serializable;

/**
 * A CpRechargeSendApi as the service answers it.
 */
public class CpRechargeSendApiReDomain extends CpRechargeSendApi implements Serializable {
	private static final long serialVersionUID = 1L;
}
