/*
 * Holds eleven values for one record, each behind a plain getter and setter with no checks, so the
 * object is only as complete as its caller makes it. batchCode, dpriceCode and dpriceOcode are
 * stored as strings only; nothing here looks them up or verifies them.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceBrecord {
	private String batchCode;
	private String channelCode;
	private Integer dataState;
	private String dpriceBrecordCode;
	private Integer dpriceBrecordId;
	/**
	 * A second Integer state alongside dataState; the two are set independently and either may be
	 * null.
	 */
	private Integer dpriceBrecordState;
	/**
	 * Has the same name as DisDprice's dpriceCode, but this class holds no reference to a
	 * DisDprice, so the two values agree only if callers set both.
	 */
	private String dpriceCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String dpriceOcode;

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceBrecordCode() {
		return dpriceBrecordCode;
	}

	public void setDpriceBrecordCode(String dpriceBrecordCode) {
		this.dpriceBrecordCode = dpriceBrecordCode;
	}

	public Integer getDpriceBrecordId() {
		return dpriceBrecordId;
	}

	public void setDpriceBrecordId(Integer dpriceBrecordId) {
		this.dpriceBrecordId = dpriceBrecordId;
	}

	public Integer getDpriceBrecordState() {
		// Returns null, not 0, when no state was set; unboxing that null throws
		// NullPointerException.
		return dpriceBrecordState;
	}

	public void setDpriceBrecordState(Integer dpriceBrecordState) {
		this.dpriceBrecordState = dpriceBrecordState;
	}

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDpriceOcode() {
		return dpriceOcode;
	}

	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}
}
