/*
 * Output form of CpRechargeSendApiConf that adds only Serializable and a fixed serialVersionUID to
 * the model's properties.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApiConf;
import java.io.Serializable;

/**
 * A CpRechargeSendApiConf as the service answers it.
 */
public class CpRechargeSendApiConfReDomain extends CpRechargeSendApiConf implements Serializable {
	private static final long serialVersionUID = 1L;
}
