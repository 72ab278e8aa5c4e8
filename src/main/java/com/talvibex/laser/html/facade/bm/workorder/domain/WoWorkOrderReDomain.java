package com.talvibex.laser.html.facade.bm.workorder.domain;

/**
 * A work order as the pages read it, with its type's name from the dictionary (EcoreDd-list).
 */
public class WoWorkOrderReDomain extends WoWorkOrderDomain {

	private static final long serialVersionUID = 1L;

	private String orderTypeDesc;

	public String getOrderTypeDesc() {
		return orderTypeDesc;
	}

	public void setOrderTypeDesc(String orderTypeDesc) {
		this.orderTypeDesc = orderTypeDesc;
	}
}
