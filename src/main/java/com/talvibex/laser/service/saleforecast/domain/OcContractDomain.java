package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<OcContractGoodsDomain> goodsList;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
