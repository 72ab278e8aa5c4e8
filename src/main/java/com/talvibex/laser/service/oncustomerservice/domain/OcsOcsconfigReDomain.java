/*
 * Adds to OcsOcsconfigDomain a third form of the linked service, an OcsOcserviceReDomain, next to
 * the inherited ocserviceCode and OcsOcservice fields, with no code that keeps the three in step.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;

/**
 * OcsOcsconfigReDomain: the properties its callers get and set.
 */
public class OcsOcsconfigReDomain extends OcsOcsconfigDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private OcsOcserviceReDomain ocsOcserviceReDomain;

	public OcsOcserviceReDomain getOcsOcserviceReDomain() {
		return ocsOcserviceReDomain;
	}

	public void setOcsOcserviceReDomain(OcsOcserviceReDomain ocsOcserviceReDomain) {
		this.ocsOcserviceReDomain = ocsOcserviceReDomain;
	}
}
