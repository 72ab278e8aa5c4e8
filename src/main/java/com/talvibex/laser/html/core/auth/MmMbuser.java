package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * A member's user as the member service lists it (mm.merber.queryMbuserPage).
 */
public class MmMbuser implements Serializable {

	private static final long serialVersionUID = -2106357101848325581L;

	private String mbuserName;

	public String getMbuserName() {
		return mbuserName;
	}

	public void setMbuserName(String mbuserName) {
		this.mbuserName = mbuserName;
	}

}
