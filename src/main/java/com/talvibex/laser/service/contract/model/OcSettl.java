/*
 * Holds one record's code, id, state and two timestamps in private fields, with getters and
 * setters that only assign and return. Every field is null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSettl {
	private Integer dataState;
	/**
	 * The Date reference is stored, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String settlCode;
	/**
	 * This is a boxed Integer, so unboxing it before it is set throws NullPointerException.
	 */
	private Integer settlId;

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

	public String getSettlCode() {
		return settlCode;
	}

	public void setSettlCode(String settlCode) {
		this.settlCode = settlCode;
	}

	public Integer getSettlId() {
		return settlId;
	}

	public void setSettlId(Integer settlId) {
		this.settlId = settlId;
	}
}
