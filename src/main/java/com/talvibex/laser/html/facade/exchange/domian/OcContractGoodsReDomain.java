package com.talvibex.laser.html.facade.exchange.domian;

/** An order line as the order service answers it (oc.contract.queryContractGoodsPage): its domain. */
public class OcContractGoodsReDomain extends com.talvibex.laser.service.contract.domain.OcContractGoodsReDomain {

	private static final long serialVersionUID = 1L;
}
