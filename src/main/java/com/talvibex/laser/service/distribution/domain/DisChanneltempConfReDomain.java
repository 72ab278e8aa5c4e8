/*
 * Extends DisChanneltempConfDomain with op, term and type text properties, which are stored and
 * returned unchanged. DisChanneltempDomain and DisChanneltempReDomain hold lists of this type.
 */
package com.talvibex.laser.service.distribution.domain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChanneltempConfReDomain extends DisChanneltempConfDomain {
	/**
	 * The three added fields start null and are independent of one another. None of them is
	 * checked against the others or against the inherited properties.
	 */
	private String channeltempConfOp;
	private String channeltempConfTerm;
	private String channeltempConfType;

	public String getChanneltempConfOp() {
		return channeltempConfOp;
	}

	public void setChanneltempConfOp(String channeltempConfOp) {
		this.channeltempConfOp = channeltempConfOp;
	}

	public String getChanneltempConfTerm() {
		return channeltempConfTerm;
	}

	public void setChanneltempConfTerm(String channeltempConfTerm) {
		this.channeltempConfTerm = channeltempConfTerm;
	}

	public String getChanneltempConfType() {
		return channeltempConfType;
	}

	public void setChanneltempConfType(String channeltempConfType) {
		this.channeltempConfType = channeltempConfType;
	}
}
