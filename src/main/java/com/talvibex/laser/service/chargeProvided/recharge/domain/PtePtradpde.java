package com.talvibex.laser.service.chargeProvided.recharge.domain;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class PtePtradpde {
	private String ptradpdeCode;

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
}
