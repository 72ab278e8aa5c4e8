/*
 * Holds two String values, orderDmsCode and orderOcode, as a mutable bean; each has a getter and
 * setter and stays null until set.
 */
package com.talvibex.laser.service.yankon.erp.domain.api;

public class ErpappInnerContractReDomain {
	private String orderDmsCode;
	private String orderOcode;

	public String getOrderDmsCode() {
		return orderDmsCode;
	}

	public void setOrderDmsCode(String orderDmsCode) {
		this.orderDmsCode = orderDmsCode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

}
