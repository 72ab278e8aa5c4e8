/*
 * Holds one channel plist entry: the channel's code, name, type and sort, a pcode and pname pair,
 * its own plist code and id, a state, creation and modification times and a tenant. All are
 * mutable properties with no checks. The channel values are stored here as plain values, and
 * nothing in this class reads them from or writes them back to a channel record.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelPlistDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	private String channelPcode;
	private String channelPlistCode;
	/**
	 * Boxed Integer, null until set; unboxing it into an int before then throws a
	 * NullPointerException.
	 */
	private Integer channelPlistId;
	private String channelPname;
	/**
	 * Sort and type are free strings, stored as given without any check against a list of codes.
	 */
	private String channelSort;
	private String channelType;
	private Integer dataState;
	/**
	 * The getters return the stored Date objects themselves, so changing one through a getter
	 * changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public String getChannelPlistCode() {
		return channelPlistCode;
	}

	public void setChannelPlistCode(String channelPlistCode) {
		this.channelPlistCode = channelPlistCode;
	}

	public Integer getChannelPlistId() {
		return channelPlistId;
	}

	public void setChannelPlistId(Integer channelPlistId) {
		this.channelPlistId = channelPlistId;
	}

	public String getChannelPname() {
		return channelPname;
	}

	public void setChannelPname(String channelPname) {
		this.channelPname = channelPname;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
