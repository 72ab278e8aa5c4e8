/*
 * Carries a reorder record with two codes, a tenant code, a message and a state string. Three
 * is-methods compare that state string against fixed codes, so callers can test the state without
 * repeating the literals.
 */
package com.talvibex.laser.insurance.entity;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcReorderDomain  extends BaseDomain implements Serializable {

	/**
	 * State codes: 1 is tested by isProcess, 2 by isSuccess and 3 by isError. Any other value,
	 * null included, makes all three return false.
	 */
	public static final String ORDER_STATE_S = "2";
	public static final String ORDER_STATE_E = "3";
    public static final String ORDER_STATE_P = "1";
    private static final long serialVersionUID = 1175709789010779144L;
    private String reorderCode;

    private String orderCode;

    private String orderState;
    
    private String msg;
    
    private String tenantCode;

    public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Compares constant-first, so a null orderState returns false instead of throwing.
	 */
	public boolean isSuccess() {
		return ORDER_STATE_S.equals(orderState);
	}
	public boolean isError() {
		return ORDER_STATE_E.equals(orderState);
	}
	public boolean isProcess() {
		return ORDER_STATE_P.equals(orderState);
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

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	
}
