/*
 * A serializable bean holding six text properties: apiCode, extStr, orderCode, orderState,
 * reorderCode and tenantCode. Each has a plain getter and setter with no checks or defaults, so
 * any property reads back null until set, and orderState is free text rather than an enum.
 */
package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

/**
 * Bean of the suppercore service; the properties its callers get and set.
 */
public class SupperRuestDomain implements Serializable {

	/**
	 * Fixed by hand, so serialization does not derive an id from the class shape; fields added
	 * later read back as null from older data.
	 */
	private static final long serialVersionUID = 1L;

	private String apiCode;
	private String extStr;
	private String orderCode;
	private String orderState;
	private String reorderCode;
	private String tenantCode;

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getExtStr() {
		return extStr;
	}

	public void setExtStr(String extStr) {
		this.extStr = extStr;
	}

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

	public String getReorderCode() {
		return reorderCode;
	}

	public void setReorderCode(String reorderCode) {
		this.reorderCode = reorderCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
