/*
 * Holds three flags and an order state string, which are set and read only through plain
 * accessors.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class OcReorderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean ce;
	/**
	 * Because this is a primitive, it defaults to false and uses an is-getter. ce and success are
	 * Boolean, start null, and throw NullPointerException if unboxed in a condition before they
	 * are set.
	 */
	private boolean error;
	private String orderState;
	private Boolean success;

	public Boolean getCe() {
		return ce;
	}

	public void setCe(Boolean ce) {
		this.ce = ce;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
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

}
