package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import java.io.Serializable;

/**
 * A CpRechargeSend as the service answers it.
 */
public class CpRechargeSendReDomain extends CpRechargeSend implements Serializable {
	private static final long serialVersionUID = 1L;
}
