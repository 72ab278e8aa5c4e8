/*
 * Serializable bean with four strings: the change activity, the licence, a status and an expiry
 * time. No value is validated or converted here.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

/**
 * A licence change the marketplace sends (refresh, freeze/unfreeze, release).
 */
public class IsvProduceReq implements Serializable {

	private static final long serialVersionUID = 514060349560832989L;

	/**
	 * activity is plain text and no set of values is enforced, so any comparison against it must
	 * match the exact spelling sent.
	 */
	private String activity;
	private String license;
	private String status;
	/**
	 * This expireTime is text, as in HwProductDomain, and its format is not checked.
	 */
	private String expireTime;

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
}
