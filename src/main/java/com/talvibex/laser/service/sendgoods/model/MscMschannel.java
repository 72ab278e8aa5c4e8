package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class MscMschannel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mschannelPcode;

	public String getMschannelPcode() {
		return mschannelPcode;
	}

	public void setMschannelPcode(String mschannelPcode) {
		this.mschannelPcode = mschannelPcode;
	}

}
