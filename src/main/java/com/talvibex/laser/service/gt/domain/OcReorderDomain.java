package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class OcReorderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderState;

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
}
