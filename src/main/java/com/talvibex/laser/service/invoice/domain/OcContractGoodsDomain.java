package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain {
	private Integer contractGoodsGtype;

	public Integer getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(Integer contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}
}
