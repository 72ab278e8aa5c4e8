/*
 * Serializable bean with an error code, its message and a LicenseInfo payload. The payload stays
 * null until setData is called.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

/**
 * Answer of the marketplace licence activation.
 */
public class HwLicenseActivateRes implements Serializable {

	private static final long serialVersionUID = 561339250970178006L;

	/**
	 * The underscore spelling is part of the field and accessor names, so a mapper that derives
	 * property names from them uses error_code, error_msg and data.
	 */
	private String error_code;
	private String error_msg;
	private LicenseInfo data;

	public String getError_code() {
		return error_code;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public String getError_msg() {
		return error_msg;
	}

	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}

	public LicenseInfo getData() {
		return data;
	}

	public void setData(LicenseInfo data) {
		this.data = data;
	}
}
