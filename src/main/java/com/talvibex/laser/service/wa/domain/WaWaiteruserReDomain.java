package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaWaiteruserReDomain: the properties its callers get and set.
 */
public class WaWaiteruserReDomain extends WaWaiteruserDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
