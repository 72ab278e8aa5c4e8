package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaWaiterReDomain: the properties its callers get and set.
 */
public class WaWaiterReDomain extends WaWaiterDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
