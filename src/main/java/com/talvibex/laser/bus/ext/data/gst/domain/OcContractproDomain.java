package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * An order's extra properties as the toll-road bridge takes them.
 */
public class OcContractproDomain extends com.talvibex.laser.service.contract.domain.OcContractproDomain {

	private static final long serialVersionUID = 1L;

}
