package com.talvibex.laser.service.ext.channel.huifu.domain;

import java.util.List;

/**
 * An order with its goods lines (oc.contract.queryContractPageReDomain), as the Huifu channel
 * reads it for the split.
 */
public class OcContract extends com.talvibex.laser.service.contract.model.OcContract {

	private static final long serialVersionUID = 1L;

	private List<OcContractGoodsDomain> goodsList;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
