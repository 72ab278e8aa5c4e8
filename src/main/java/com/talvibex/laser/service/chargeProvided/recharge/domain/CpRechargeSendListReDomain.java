package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import java.io.Serializable;

/**
 * A CpRechargeSendList as the service answers it.
 */
public class CpRechargeSendListReDomain extends CpRechargeSendList implements Serializable {
	private static final long serialVersionUID = 1L;
}
