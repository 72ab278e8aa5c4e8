/*
 * Extends OcsOcserviceDomain with a second list, of OcsOcserviceConfReDomain. It is a separate
 * field from the inherited ocsOcserviceConfDomainList, so filling one leaves the other null.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;
import java.util.List;

/**
 * OcsOcserviceReDomain: the properties its callers get and set.
 */
public class OcsOcserviceReDomain extends OcsOcserviceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OcsOcserviceConfReDomain> ocsOcserviceConfReDomainList;

	public List<OcsOcserviceConfReDomain> getOcsOcserviceConfReDomainList() {
		return ocsOcserviceConfReDomainList;
	}

	public void setOcsOcserviceConfReDomainList(List<OcsOcserviceConfReDomain> ocsOcserviceConfReDomainList) {
		this.ocsOcserviceConfReDomainList = ocsOcserviceConfReDomainList;
	}
}
