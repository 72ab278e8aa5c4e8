package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaWaiteruserItReDomain: the properties its callers get and set.
 */
public class WaWaiteruserItReDomain extends WaWaiteruserItDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
