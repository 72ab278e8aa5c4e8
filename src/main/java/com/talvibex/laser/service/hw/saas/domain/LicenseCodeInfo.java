/*
 * Serializable bean with a single expire_time string, matching the shape of the JSON text that
 * LicenseInfo keeps in license_code_info.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

/**
 * The license_code_info of an activation answer.
 */
public class LicenseCodeInfo implements Serializable {

	private static final long serialVersionUID = 318783090111035476L;

	private String expire_time;

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}
}
