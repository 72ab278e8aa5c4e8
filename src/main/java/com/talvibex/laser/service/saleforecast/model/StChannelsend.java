/*
 * Holds one channelsend record as plain properties, with nothing derived and nothing checked.
 * Unlike the domain beans it extends no base class and is not Serializable, so writing it with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StChannelsend {
	/**
	 * StChannelsendBak, StChannelsendlist and StChannelsendlistbak have a field with this same
	 * name and type, so a caller can relate those rows to this one by equal strings.
	 */
	private String channelsendCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The getter returns this same mutable Date, so setTime on the result changes the record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendType;
	private String channelsendTxt;
	/**
	 * Null until assigned; unboxing a null id into an int throws NullPointerException.
	 */
	private Integer channelsendId;
	private String channelsendDir;
	private String channelsendOpcode;

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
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

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public Integer getChannelsendId() {
		return channelsendId;
	}

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}
}
