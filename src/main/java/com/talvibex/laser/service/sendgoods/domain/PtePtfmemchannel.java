package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class PtePtfmemchannel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ptfmemchannelCode;

	public String getPtfmemchannelCode() {
		return ptfmemchannelCode;
	}

	public void setPtfmemchannelCode(String ptfmemchannelCode) {
		this.ptfmemchannelCode = ptfmemchannelCode;
	}

}
