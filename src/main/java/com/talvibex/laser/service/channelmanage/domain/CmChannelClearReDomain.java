/*
 * Adds a single String property, userName, to what CmChannelClearDomain carries; its getter and
 * setter store and return the value unchanged.
 */
package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;

/**
 * CmChannelClearReDomain: the properties its callers get and set.
 */
public class CmChannelClearReDomain extends CmChannelClearDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
