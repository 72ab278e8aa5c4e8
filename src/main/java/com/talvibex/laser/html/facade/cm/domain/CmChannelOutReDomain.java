package com.talvibex.laser.html.facade.cm.domain;

import com.talvibex.laser.service.channelmanage.model.CmChannelOut;

/** A payout of a channel (cm.channelOut.*) with the phone of its operator, as the transfer page lists it. */
public class CmChannelOutReDomain extends CmChannelOut {

	private String userPhone;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	private String opuserCode;

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}
}
