/*
 * Serializable licence payload shared by HwLicenseActivateRes and HwLicenseheartbeatRes through
 * their data field. It has three strings and no logic.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

/**
 * Licence data the marketplace answers (activation: license_code_info, a JSON text; heartbeat: status and expire_time).
 */
public class LicenseInfo implements Serializable {

	private static final long serialVersionUID = 639916512184444274L;

	/**
	 * The JSON stays a raw string here. Turning it into a LicenseCodeInfo is left to whoever reads
	 * the value.
	 */
	private String license_code_info;
	private String expire_time;
	/**
	 * status is free text and no set of values is enforced.
	 */
	private String status;

	public String getLicense_code_info() {
		return license_code_info;
	}

	public void setLicense_code_info(String license_code_info) {
		this.license_code_info = license_code_info;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
