package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class MscMschannel {
	private String mschannelPcode;

	public String getMschannelPcode() {
		return mschannelPcode;
	}

	public void setMschannelPcode(String mschannelPcode) {
		this.mschannelPcode = mschannelPcode;
	}
}
