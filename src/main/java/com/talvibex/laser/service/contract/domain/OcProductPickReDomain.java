package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcProductPickReDomain extends OcProductPickDomain {
	private List<OcProductPickGoodsDomain> productPickGoodsDomains;

	public List<OcProductPickGoodsDomain> getProductPickGoodsDomains() {
		return productPickGoodsDomains;
	}

	public void setProductPickGoodsDomains(List<OcProductPickGoodsDomain> productPickGoodsDomains) {
		this.productPickGoodsDomains = productPickGoodsDomains;
	}
}
