/*
 * Holds a return order's tenant, code and state as a mutable bean; dataState is an Integer, so an
 * absent state stays null and unboxing it to int would throw NullPointerException.
 */
package com.talvibex.laser.service.adapter.oms.domain;

/** A return order as oc.refund.getRefundByCode answers it. */
public class OcRefundReDomain {

	private String tenantCode;
	private String refundCode;
	private Integer dataState;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
