package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A points/balance account of the pay engine, as the toll-road bridge reads it.
 */
public class PteBalanceamt extends com.talvibex.laser.service.paytradeengine.model.PteBalanceamt {

	private static final long serialVersionUID = 1L;

}
