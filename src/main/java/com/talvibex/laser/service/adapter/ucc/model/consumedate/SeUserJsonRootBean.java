/*
 * Holds a single list of SeUserPartners records behind the BusinessPartners field; the getter
 * returns and the setter stores that same list reference, so no copy is made in either direction.
 */
package com.talvibex.laser.service.adapter.ucc.model.consumedate;

import java.util.List;

public class SeUserJsonRootBean {
	private List<SeUserPartners> BusinessPartners;

	public List<SeUserPartners> getBusinessPartners() {
		return BusinessPartners;
	}

	public void setBusinessPartners(List<SeUserPartners> businessPartners) {
		BusinessPartners = businessPartners;
	}
	
}
