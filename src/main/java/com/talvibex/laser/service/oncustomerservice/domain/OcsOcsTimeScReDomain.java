package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;

/**
 * OcsOcsTimeScReDomain: the properties its callers get and set.
 */
public class OcsOcsTimeScReDomain extends OcsOcsTimeScDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
