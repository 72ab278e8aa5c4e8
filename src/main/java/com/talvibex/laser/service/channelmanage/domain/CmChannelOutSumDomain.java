/*
 * Holds ten properties behind getters and setters that store and return values unchanged, with no
 * checks. Its fchannelCode and batchNumber share name and type with fields in other beans here,
 * such as batchNumber in CmChannelOutDomain.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelOutSumDomain: the properties its callers get and set.
 */
public class CmChannelOutSumDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * A java.util.Date holds milliseconds, so any time of day set with it is kept; nothing here
	 * truncates it to a calendar day.
	 */
	private Date channelOutSumDate;
	private String fchannelCode;
	private String batchNumber;
	/**
	 * Integer wrapper, null until set.
	 */
	private Integer channelOutSumId;
	/**
	 * Nothing here limits which integers may be stored.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelOutSumSeqno;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on it changes this bean's
	 * channelOutSumDate.
	 */
	public Date getChannelOutSumDate() {
		return channelOutSumDate;
	}

	/**
	 * Keeps the caller's reference, so later changes to that Date object show through here.
	 */
	public void setChannelOutSumDate(Date channelOutSumDate) {
		this.channelOutSumDate = channelOutSumDate;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public Integer getChannelOutSumId() {
		return channelOutSumId;
	}

	public void setChannelOutSumId(Integer channelOutSumId) {
		this.channelOutSumId = channelOutSumId;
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

	public String getChannelOutSumSeqno() {
		return channelOutSumSeqno;
	}

	public void setChannelOutSumSeqno(String channelOutSumSeqno) {
		this.channelOutSumSeqno = channelOutSumSeqno;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
