/*
 * Holds a tenant code and a log id. Both accessors pass values through unchanged, and each value
 * is null until it is set.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * WaWaiterLogDomain: the properties its callers get and set.
 */
public class WaWaiterLogDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The id is a boxed Integer, so a caller that unboxes it must check for null first.
	 */
	private Integer waiterLogId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getWaiterLogId() {
		return waiterLogId;
	}

	public void setWaiterLogId(Integer waiterLogId) {
		this.waiterLogId = waiterLogId;
	}
}
