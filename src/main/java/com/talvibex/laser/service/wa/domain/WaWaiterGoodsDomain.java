/*
 * Holds three properties of one goods item, the type WaWaiterDomain keeps in its goods list. The
 * getters and setters pass values through unchanged.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * WaWaiterGoodsDomain: the properties its callers get and set.
 */
public class WaWaiterGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The id is boxed, so null means no id is set. Compare ids with equals rather than ==, because
	 * boxed values outside the small cached range are separate objects.
	 */
	private Integer waiterGoodsId;
	private String waiterCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getWaiterGoodsId() {
		return waiterGoodsId;
	}

	public void setWaiterGoodsId(Integer waiterGoodsId) {
		this.waiterGoodsId = waiterGoodsId;
	}

	public String getWaiterCode() {
		return waiterCode;
	}

	public void setWaiterCode(String waiterCode) {
		this.waiterCode = waiterCode;
	}
}
