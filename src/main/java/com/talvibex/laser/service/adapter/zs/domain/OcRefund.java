/*
 * Mutable holder for a refund's id, code, state and tenant code, with no validation in any
 * accessor.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A refund as the refund query answers it.
 */
public class OcRefund {

	/**
	 * The id and dataState are boxed Integers, so a value missing from the answer stays null
	 * rather than becoming 0.
	 */
	private Integer refundId;
	private String refundCode;
	private Integer dataState;
	private String tenantCode;

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
