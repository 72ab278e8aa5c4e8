package com.talvibex.laser.service.ext.channel.huifu.domain;

/**
 * The pay trade engine's split record, as the Huifu channel reads it.
 * businessDes1: the clearing number of the pay the split was made for.
 */
public class PteBalanceop extends com.talvibex.laser.service.paytradeengine.model.PteBalanceop {

	private static final long serialVersionUID = 1L;

	private String businessDes1;

	public String getBusinessDes1() {
		return businessDes1;
	}

	public void setBusinessDes1(String businessDes1) {
		this.businessDes1 = businessDes1;
	}
}
