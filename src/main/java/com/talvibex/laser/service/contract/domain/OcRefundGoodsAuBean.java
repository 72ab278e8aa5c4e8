/*
 * Carries one refund goods line's state values as a request bean. refundCode, refundGoodsCode,
 * refundWhCode and tenantCode pick the line, and dataState travels alongside oldDataState. Nothing
 * here compares the two states or checks a transition between them.
 */
package com.talvibex.laser.service.contract.domain;

import java.util.Map;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundGoodsAuBean {
	private Integer dataState;
	/**
	 * The map is stored and returned by reference with no copy, so entries added through any
	 * holder are seen by all of them; null stays null.
	 */
	private Map<String, Object> map;
	private Integer oldDataState;
	private String refundCode;
	private String refundGoodsCode;
	private String refundWhCode;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public String getRefundWhCode() {
		return refundWhCode;
	}

	public void setRefundWhCode(String refundWhCode) {
		this.refundWhCode = refundWhCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
