package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A refund's goods as the toll-road bridge takes them.
 */
public class OcRefundGoodsDomain extends com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain {

	private static final long serialVersionUID = 1L;

}
