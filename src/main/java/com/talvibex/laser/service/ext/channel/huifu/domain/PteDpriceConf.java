package com.talvibex.laser.service.ext.channel.huifu.domain;

/**
 * The pay trade engine's commission price setting, as the Huifu channel reads it.
 */
public class PteDpriceConf extends com.talvibex.laser.service.paytradeengine.model.PteDpriceConf {

	private static final long serialVersionUID = 1L;
}
