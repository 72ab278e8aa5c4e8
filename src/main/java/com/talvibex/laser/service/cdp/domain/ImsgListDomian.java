/*
 * Holds a channel code, a member code, a date and a list of members as a plain bean with unchecked
 * accessors.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.Date;
import java.util.List;

public class ImsgListDomian {
	private String channelCode;
	private String userinfoCode;
	/**
	 * The date is a String; no format is parsed or checked here.
	 */
	private String date;
	/**
	 * The setter keeps the list passed in, not a copy, so changes to that list show through the
	 * getter.
	 */
	private List<UserinfoDomian> userinfoDomian;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<UserinfoDomian> getUserinfoDomian() {
		return userinfoDomian;
	}

	public void setUserinfoDomian(List<UserinfoDomian> userinfoDomian) {
		this.userinfoDomian = userinfoDomian;
	}
}
