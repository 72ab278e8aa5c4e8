package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;

/**
 * OcsOcsTimeReDomain: the properties its callers get and set.
 */
public class OcsOcsTimeReDomain extends OcsOcsTimeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
