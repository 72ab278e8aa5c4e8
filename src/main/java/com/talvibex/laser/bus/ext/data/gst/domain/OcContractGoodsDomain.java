package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * An order's goods as the toll-road bridge takes them.
 */
public class OcContractGoodsDomain extends com.talvibex.laser.service.contract.domain.OcContractGoodsDomain {

	private static final long serialVersionUID = 1L;

}
