/*
 * Small serializable pair of a proappMenupriCode and a tenantCode, each starting null and set only
 * through its setter, without checks.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;

public class TmProappMenupriBean implements Serializable {

	/**
	 * Changing this stamp stops older serialized copies from being read.
	 */
	private static final long serialVersionUID = 694224166252620370L;

	private String proappMenupriCode;
	private String tenantCode;

	public String getProappMenupriCode() {
		return proappMenupriCode;
	}

	public void setProappMenupriCode(String proappMenupriCode) {
		this.proappMenupriCode = proappMenupriCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
