/*
 * Holds eight properties behind getters and setters that store and return values unchanged, with
 * no checks. Its channelClearSeqno has the same name and type as in CmChannelOutDomain,
 * CmChannelRefDomain and CmChannelReorderDomain.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelPayDomain: the properties its callers get and set.
 */
public class CmChannelPayDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable across compatible changes; all eight fields
	 * are Serializable JDK types.
	 */
	private static final long serialVersionUID = 1L;

	private String channelClearSeqno;
	private String tenantCode;
	/**
	 * Integer wrapper, so unboxing it before it is set throws NullPointerException.
	 */
	private Integer channelPayId;
	private Integer dataState;
	/**
	 * Nothing in this class fills it, so it stays null until setGmtCreate is called.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String channelPaySeqno;
	private String memo;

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

	public Integer getChannelPayId() {
		return channelPayId;
	}

	public void setChannelPayId(Integer channelPayId) {
		this.channelPayId = channelPayId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating it changes the bean.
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

	public String getChannelPaySeqno() {
		return channelPaySeqno;
	}

	public void setChannelPaySeqno(String channelPaySeqno) {
		this.channelPaySeqno = channelPaySeqno;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
