package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;

/**
 * OcsOcsTimeItReDomain: the properties its callers get and set.
 */
public class OcsOcsTimeItReDomain extends OcsOcsTimeItDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
