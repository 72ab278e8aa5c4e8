package com.talvibex.laser.service.ext.channel.huifu.domain;

/**
 * A goods line of an order, as the Huifu channel reads it.
 */
public class OcContractGoodsDomain extends com.talvibex.laser.service.contract.domain.OcContractGoodsDomain {

	private static final long serialVersionUID = 1L;
}
