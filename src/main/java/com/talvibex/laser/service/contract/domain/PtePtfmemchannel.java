package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtfmemchannel {
	private String ptfmemchannelCode;

	public String getPtfmemchannelCode() {
		return ptfmemchannelCode;
	}

	public void setPtfmemchannelCode(String ptfmemchannelCode) {
		this.ptfmemchannelCode = ptfmemchannelCode;
	}
}
