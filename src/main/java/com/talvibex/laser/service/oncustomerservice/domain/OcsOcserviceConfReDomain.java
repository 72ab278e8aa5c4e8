package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;

/**
 * OcsOcserviceConfReDomain: the properties its callers get and set.
 */
public class OcsOcserviceConfReDomain extends OcsOcserviceConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
