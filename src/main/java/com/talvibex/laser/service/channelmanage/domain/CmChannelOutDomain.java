/*
 * Holds ten properties behind getters and setters that store and return values unchanged, with no
 * checks. Its channelClearSeqno has the same name and type as in CmChannelPayDomain,
 * CmChannelRefDomain, CmChannelReorderDomain and BankRequest.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelOutDomain: the properties its callers get and set.
 */
public class CmChannelOutDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelClearSeqno;
	private String tenantCode;
	/**
	 * Integer wrapper, so it is null until set, and reading it into an int before then throws
	 * NullPointerException.
	 */
	private Integer channelOutId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelOutSeqno;
	private String memo;
	/**
	 * This bean names its code field fchannelClassifyCode and, unlike CmChannelOutSumDomain, has
	 * no fchannelCode.
	 */
	private String fchannelClassifyCode;
	/**
	 * A String, so leading zeros and non-digit characters are kept as set; CmChannelOutSumDomain
	 * has a field of the same name and type.
	 */
	private String batchNumber;

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelOutId() {
		return channelOutId;
	}

	public void setChannelOutId(Integer channelOutId) {
		this.channelOutId = channelOutId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Hands back the stored Date object, not a copy.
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

	public String getChannelOutSeqno() {
		return channelOutSeqno;
	}

	public void setChannelOutSeqno(String channelOutSeqno) {
		this.channelOutSeqno = channelOutSeqno;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}
}
