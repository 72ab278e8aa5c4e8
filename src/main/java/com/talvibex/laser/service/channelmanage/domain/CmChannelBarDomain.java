/*
 * Holds 13 properties behind getters and setters that store and return values unchanged, with no
 * checks. CmChannelBarReDomain extends it without adding any field, so the two carry the same
 * data.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelBarDomain: the properties its callers get and set.
 */
public class CmChannelBarDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable across compatible changes, including
	 * CmChannelBarReDomain instances, which inherit these fields.
	 */
	private static final long serialVersionUID = 1L;

	private String channelBarSeqno;
	private String channelBarFilecode;
	private String channelBarFilename;
	private String channelBarFilepath;
	/**
	 * Integer wrapper, so it is null on a new bean, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer channelBarId;
	/**
	 * Named fchannelType, while other beans here carry fchannelCode; the two are different fields,
	 * and nothing maps one to the other.
	 */
	private String fchannelType;
	/**
	 * A String, not a Date, so its format is whatever the caller sets and nothing parses it;
	 * CmChannelOutSumDomain keeps its date as a java.util.Date instead.
	 */
	private String channelBarDate;
	private String channelBarType;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public String getChannelBarSeqno() {
		return channelBarSeqno;
	}

	public void setChannelBarSeqno(String channelBarSeqno) {
		this.channelBarSeqno = channelBarSeqno;
	}

	public String getChannelBarFilecode() {
		return channelBarFilecode;
	}

	public void setChannelBarFilecode(String channelBarFilecode) {
		this.channelBarFilecode = channelBarFilecode;
	}

	public String getChannelBarFilename() {
		return channelBarFilename;
	}

	public void setChannelBarFilename(String channelBarFilename) {
		this.channelBarFilename = channelBarFilename;
	}

	public String getChannelBarFilepath() {
		return channelBarFilepath;
	}

	public void setChannelBarFilepath(String channelBarFilepath) {
		this.channelBarFilepath = channelBarFilepath;
	}

	public Integer getChannelBarId() {
		return channelBarId;
	}

	public void setChannelBarId(Integer channelBarId) {
		this.channelBarId = channelBarId;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getChannelBarDate() {
		return channelBarDate;
	}

	public void setChannelBarDate(String channelBarDate) {
		this.channelBarDate = channelBarDate;
	}

	public String getChannelBarType() {
		return channelBarType;
	}

	public void setChannelBarType(String channelBarType) {
		this.channelBarType = channelBarType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date itself, so mutating it changes this bean's value.
	 */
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
