/*
 * Carries an order code, order state and tenant code on BaseDomain; unlike the beans beside it, it
 * declares neither Serializable nor a serialVersionUID itself.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class RuestDomain extends BaseDomain {

	private String orderCode;
	/**
	 * orderState is a String, not a number, so comparisons must use equals rather than ==.
	 */
	private String orderState;
	private String tenantCode;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
