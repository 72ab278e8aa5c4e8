package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * The platform's refund as the toll-road bridge takes it.
 */
public class OcRefundDomain extends com.talvibex.laser.service.contract.domain.OcRefundDomain {

	private static final long serialVersionUID = 1L;

}
