package com.talvibex.laser.html.facade.exchange.domian;

/** An order line as the order service answers it (oc.contract.queryContractGoodsPage): an order line as the pages send it. */
public class OcContractGoodsReDomain extends OcContractGoodsDomain {

	private static final long serialVersionUID = 1L;
}
