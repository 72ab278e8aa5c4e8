package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRemainContractReDomain extends OcRemainContractDomain {
	private List<OcRemainContractGoodsDomain> remainContractGoodsDomains;

	public List<OcRemainContractGoodsDomain> getRemainContractGoodsDomains() {
		return remainContractGoodsDomains;
	}

	public void setRemainContractGoodsDomains(List<OcRemainContractGoodsDomain> remainContractGoodsDomains) {
		this.remainContractGoodsDomains = remainContractGoodsDomains;
	}
}
