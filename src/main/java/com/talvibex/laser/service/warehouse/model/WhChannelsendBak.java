/*
 * Plain holder for seven record values plus a channelsendType string, each exposed through a
 * getter and setter pair that stores or returns the reference unchanged.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/** Model of a WhChannelsendBak row (table wh_channelsend_bak). */
public class WhChannelsendBak implements Serializable {

	/**
	 * Kept at 1L; Java deserialization rejects a stream whose stored value differs from this one.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendBakCode;
	private String tenantCode;
	private Integer channelsendBakId;
	private String memo;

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

	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}

	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Declared after the accessors, though its position has no effect: default serialization
	 * matches fields by name, and a stream lacking this field reads back with it null as long as
	 * serialVersionUID is unchanged.
	 */
	private String channelsendType;

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}
}
