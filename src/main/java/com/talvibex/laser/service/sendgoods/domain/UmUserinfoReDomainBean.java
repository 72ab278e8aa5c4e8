package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class UmUserinfoReDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userinfoBtate;

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

}
