/*
 * Holds one record as nine private fields with plain getters and setters and no other logic. Each
 * field is null until its setter runs, and nothing here checks the values or relates them to other
 * model types.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsScopelistBrecord {
	private String batchCode;
	private String channelCode;
	private Integer dataState;
	private String dgsBrecordCode;
	private Integer dgsBrecordId;
	/**
	 * A second Integer state next to dataState; the class keeps the two independent, and unboxing
	 * either while it is null throws NullPointerException.
	 */
	private Integer dgsBrecordState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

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

	public String getDgsBrecordCode() {
		return dgsBrecordCode;
	}

	public void setDgsBrecordCode(String dgsBrecordCode) {
		this.dgsBrecordCode = dgsBrecordCode;
	}

	public Integer getDgsBrecordId() {
		return dgsBrecordId;
	}

	public void setDgsBrecordId(Integer dgsBrecordId) {
		this.dgsBrecordId = dgsBrecordId;
	}

	public Integer getDgsBrecordState() {
		return dgsBrecordState;
	}

	public void setDgsBrecordState(Integer dgsBrecordState) {
		this.dgsBrecordState = dgsBrecordState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given Date object without copying, so later changes to it by the caller show in
	 * this bean.
	 */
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
}
