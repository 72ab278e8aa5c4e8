package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaWaiterLogReDomain: the properties its callers get and set.
 */
public class WaWaiterLogReDomain extends WaWaiterLogDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
