/*
 * Holds one record's fourteen values as private fields behind plain getter and setter pairs, all
 * Strings except an Integer id, an Integer state and two Dates. Fields are declared in two groups,
 * seven before the first accessors and seven after them. Java gives every field its default null
 * first, so this placement changes nothing at runtime.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelsend_api; properties are its columns.
 */
public class RsChannelsendApi {

	/**
	 * Stored as an opaque String; nothing here parses or validates its contents, so any structure
	 * in it is up to the code that reads it.
	 */
	private String dataParam;

	private String channelsendApiName;

	private String dataCom;

	private String channelsendApiType;

	private String dataCalltype;

	/**
	 * Kept apart from channelsendApiCode declared further down; the two are separate fields with
	 * separate accessors, and setting one never changes the other.
	 */
	private String channelsendApiApicode;

	private String dataFlag;

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getChannelsendApiName() {
		return channelsendApiName;
	}

	public void setChannelsendApiName(String channelsendApiName) {
		this.channelsendApiName = channelsendApiName;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	private Integer channelsendApiId;

	private String channelsendApiCode;

	private String tenantCode;

	/**
	 * A null here reads back as null; assigning getDataState() to an int on a fresh instance
	 * throws NullPointerException.
	 */
	private Integer dataState;

	private Date gmtCreate;

	/**
	 * Returned by reference, so mutating the Date from getGmtModified alters this object's stored
	 * time.
	 */
	private Date gmtModified;

	private String memo;

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
