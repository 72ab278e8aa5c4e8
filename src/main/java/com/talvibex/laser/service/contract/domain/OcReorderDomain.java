/*
 * Carries a reorder result as three nullable Boolean flags and an order state string; the
 * is-methods turn each flag into a primitive boolean so callers can test it without null checks.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcReorderDomain extends BaseDomain {
	private Boolean ce;
	private Boolean error;
	private String orderState;
	private Boolean success;

	public Boolean getCe() {
		return ce;
	}

	public void setCe(Boolean ce) {
		this.ce = ce;
	}

	public Boolean getError() {
		return error;
	}

	public void setError(Boolean error) {
		this.error = error;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	/**
	 * Boolean.TRUE.equals gives false for both null and FALSE, so an unset flag counts as no
	 * error, while getError still returns the raw null.
	 */
	public boolean isError() {
		return Boolean.TRUE.equals(error);
	}

	public boolean isSuccess() {
		return Boolean.TRUE.equals(success);
	}

	public boolean isCe() {
		return Boolean.TRUE.equals(ce);
	}
}
