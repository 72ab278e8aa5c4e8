package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaWaiteruserScReDomain: the properties its callers get and set.
 */
public class WaWaiteruserScReDomain extends WaWaiteruserScDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
