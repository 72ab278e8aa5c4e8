package com.talvibex.laser.bus.ext.data.gst.domain;

/**
 * A pay engine trade the toll-road bridge pays or refunds.
 */
public class PtePtrade extends com.talvibex.laser.service.paytradeengine.model.PtePtrade {

	private static final long serialVersionUID = 1L;

	private String opuserName;

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

}
