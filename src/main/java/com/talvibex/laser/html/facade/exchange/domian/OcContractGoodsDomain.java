package com.talvibex.laser.html.facade.exchange.domian;

/** An order line as the pages send it (oc.contract.saveContract): the order service's domain. */
public class OcContractGoodsDomain extends com.talvibex.laser.service.contract.domain.OcContractGoodsDomain {

	private static final long serialVersionUID = 1L;
}
