/*
 * Holds one channel-send API record as a mutable JavaBean with a plain getter and setter per
 * instance field and no logic of its own. Apart from the id, it shares the names and types of
 * channelsendApiCode, dataState, gmtCreate, gmtModified, memo and tenantCode with
 * RecChannelSendApiConfDomain; nothing here keeps those values in step.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecChannelSendApiDomain: the properties its callers get and set.
 */
public class RecChannelSendApiDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the setter accepts any Integer, including null, negative or zero.
	 */
	private Integer channelsendApiId;
	/**
	 * A String property with this same name also appears in RecChannelSendListDomain and
	 * RecChannelSendListBakDomain.
	 */
	private String channelsendApiApicode;
	private String channelsendApiCode;
	private String channelsendApiName;
	private String channelsendApiType;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getChannelsendApiName() {
		return channelsendApiName;
	}

	public void setChannelsendApiName(String channelsendApiName) {
		this.channelsendApiName = channelsendApiName;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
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

	/**
	 * Stores the caller's Date reference rather than a copy, so a later change to that Date shows
	 * through getGmtModified.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
