package com.talvibex.laser.html.facade.mm.domain;

/** A member's sign-in channel (mm.merber.*Channel*) with its member and channel code. */
public class MmChannelDomain extends com.talvibex.laser.service.merbermanage.domain.MmChannelDomain {

	private String merberCode;
	private String channelFcode;

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getChannelFcode() {
		return channelFcode;
	}

	public void setChannelFcode(String channelFcode) {
		this.channelFcode = channelFcode;
	}
}
