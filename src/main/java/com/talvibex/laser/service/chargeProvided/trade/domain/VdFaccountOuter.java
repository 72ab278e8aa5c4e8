package com.talvibex.laser.service.chargeProvided.trade.domain;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class VdFaccountOuter {
	private String faccountType;

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}
}
