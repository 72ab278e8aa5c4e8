/*
 * Holds three String properties, each null until set, read and written through plain getters and
 * setters.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class MpMpriceMemDomain extends BaseDomain {
	/**
	 * All three fields are Strings, and nothing here parses or checks them, so empty or
	 * non-numeric text is kept exactly as given.
	 */
	private String mpriceMemTerm;
	private String mpriceMemType;
	private String mpriceMemValue;

	public String getMpriceMemTerm() {
		return mpriceMemTerm;
	}

	public void setMpriceMemTerm(String mpriceMemTerm) {
		this.mpriceMemTerm = mpriceMemTerm;
	}

	public String getMpriceMemType() {
		return mpriceMemType;
	}

	public void setMpriceMemType(String mpriceMemType) {
		this.mpriceMemType = mpriceMemType;
	}

	public String getMpriceMemValue() {
		return mpriceMemValue;
	}

	public void setMpriceMemValue(String mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}
}
