/*
 * Holds eleven values, each exposed by one getter and one setter that store or return it without
 * checks. It shares the names and types of batchCode, channelCode, dataState, dpriceCode and
 * tenantCode with DisDpriceBrecord. The classes do not refer to each other, so keeping their
 * values in step is up to the caller.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceConfBrecord {
	private String batchCode;
	private String channelCode;
	private Integer dataState;
	private String dpriceCode;
	private String dpriceConfBrecordCode;
	private Integer dpriceConfBrecordId;
	/**
	 * Integer state kept apart from dataState; both may be null and neither setter updates the
	 * other.
	 */
	private Integer dpriceConfBrecordState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * A String, not a Boolean: any text, empty text or null is accepted, so callers must agree on
	 * the values they write and test.
	 */
	private String dpriceConfBrecordFlag;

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

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public String getDpriceConfBrecordCode() {
		return dpriceConfBrecordCode;
	}

	public void setDpriceConfBrecordCode(String dpriceConfBrecordCode) {
		this.dpriceConfBrecordCode = dpriceConfBrecordCode;
	}

	public Integer getDpriceConfBrecordId() {
		return dpriceConfBrecordId;
	}

	public void setDpriceConfBrecordId(Integer dpriceConfBrecordId) {
		this.dpriceConfBrecordId = dpriceConfBrecordId;
	}

	public Integer getDpriceConfBrecordState() {
		// Unboxing a null result, as in int s = getDpriceConfBrecordState(), throws
		// NullPointerException.
		return dpriceConfBrecordState;
	}

	public void setDpriceConfBrecordState(Integer dpriceConfBrecordState) {
		this.dpriceConfBrecordState = dpriceConfBrecordState;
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

	public String getDpriceConfBrecordFlag() {
		return dpriceConfBrecordFlag;
	}

	public void setDpriceConfBrecordFlag(String dpriceConfBrecordFlag) {
		this.dpriceConfBrecordFlag = dpriceConfBrecordFlag;
	}
}
