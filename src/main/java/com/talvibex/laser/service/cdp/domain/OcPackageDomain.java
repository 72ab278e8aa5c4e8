package com.talvibex.laser.service.cdp.domain;

import java.util.List;

/**
 * One package of an order and its goods.
 */
public class OcPackageDomain {
	private List<OcContractGoodsDomain> contractGoodsList;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}
}
