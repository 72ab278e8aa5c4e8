/*
 * Holds nine properties behind getters and setters that store and return values unchanged, with no
 * checks. It matches the field layout of CmChannelPayDomain, with Ref in place of Pay, and adds
 * the BigDecimal channelRefAmount.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * CmChannelRefDomain: the properties its callers get and set.
 */
public class CmChannelRefDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelClearSeqno;
	private String tenantCode;
	/**
	 * Integer wrapper, null until set.
	 */
	private Integer channelRefId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelRefSeqno;
	private String memo;
	/**
	 * BigDecimal keeps the exact decimal value, but its equals also compares scale: 1.0 and 1.00
	 * are not equal, while compareTo returns 0 for them.
	 */
	private BigDecimal channelRefAmount;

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

	public Integer getChannelRefId() {
		return channelRefId;
	}

	public void setChannelRefId(Integer channelRefId) {
		this.channelRefId = channelRefId;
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

	public String getChannelRefSeqno() {
		return channelRefSeqno;
	}

	public void setChannelRefSeqno(String channelRefSeqno) {
		this.channelRefSeqno = channelRefSeqno;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getChannelRefAmount() {
		return channelRefAmount;
	}

	/**
	 * Stores the value as given, with no rounding or scale change, so 10.5 keeps scale 1 and 10.50
	 * keeps scale 2; null is accepted.
	 */
	public void setChannelRefAmount(BigDecimal channelRefAmount) {
		this.channelRefAmount = channelRefAmount;
	}
}
