/*
 * Holds one goods line of a waiter as a Serializable bean, pointing to its waiter only through the
 * waiterCode string. Setters assign fields directly and getters return them as stored, and every
 * field reads null until set.
 */
package com.talvibex.laser.service.wa.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WaWaiterGoods: the properties its callers get and set.
 */
public class WaWaiterGoods implements Serializable {

	/**
	 * Stays 1L so serialized copies, including those nested in a WaWaiter goods list, keep
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String waiterGoodsCode;
	private String tenantCode;
	private String memo;
	private Integer waiterGoodsId;
	private String waiterCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getWaiterGoodsCode() {
		return waiterGoodsCode;
	}

	public void setWaiterGoodsCode(String waiterGoodsCode) {
		this.waiterGoodsCode = waiterGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getWaiterGoodsId() {
		return waiterGoodsId;
	}

	/**
	 * Boxed Integer that reads null when unset; nothing here assigns or checks it.
	 */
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
