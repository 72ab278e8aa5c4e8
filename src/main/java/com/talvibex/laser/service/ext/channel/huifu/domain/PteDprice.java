package com.talvibex.laser.service.ext.channel.huifu.domain;

/**
 * The pay trade engine's commission price, as the Huifu channel reads it.
 */
public class PteDprice extends com.talvibex.laser.service.paytradeengine.model.PteDprice {

	private static final long serialVersionUID = 1L;
}
