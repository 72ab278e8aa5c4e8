/*
 * Holds twelve properties behind getters and setters that store and return values unchanged, with
 * no checks. It carries two state numbers, dataState and channelReorderState, and two seqnos,
 * channelClearSeqno and clearOrderSeqno, each set independently.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelReorderDomain: the properties its callers get and set.
 */
public class CmChannelReorderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	/**
	 * A plain String; nothing here parses or validates it as a URL.
	 */
	private String channelReorderUrl;
	/**
	 * Separate from dataState: setting one never changes the other, and both are Integer wrappers
	 * that may be null.
	 */
	private Integer channelReorderState;
	/**
	 * Same name and type as in CmChannelOutDomain, CmChannelPayDomain, CmChannelRefDomain and
	 * BankRequest.
	 */
	private String channelClearSeqno;
	/**
	 * Stored apart from memo; the two Strings are set and read separately.
	 */
	private String channelReorderMemo;
	/**
	 * A different field from channelClearSeqno, and the bean does not relate the two.
	 */
	private String clearOrderSeqno;
	private String tenantCode;
	private Integer channelReorderId;
	/**
	 * A String code with no format check; duplicates are not detected here.
	 */
	private String channelReorderCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelReorderUrl() {
		return channelReorderUrl;
	}

	public void setChannelReorderUrl(String channelReorderUrl) {
		this.channelReorderUrl = channelReorderUrl;
	}

	public Integer getChannelReorderState() {
		return channelReorderState;
	}

	public void setChannelReorderState(Integer channelReorderState) {
		this.channelReorderState = channelReorderState;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getChannelReorderMemo() {
		return channelReorderMemo;
	}

	public void setChannelReorderMemo(String channelReorderMemo) {
		this.channelReorderMemo = channelReorderMemo;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelReorderId() {
		return channelReorderId;
	}

	public void setChannelReorderId(Integer channelReorderId) {
		this.channelReorderId = channelReorderId;
	}

	public String getChannelReorderCode() {
		return channelReorderCode;
	}

	public void setChannelReorderCode(String channelReorderCode) {
		this.channelReorderCode = channelReorderCode;
	}

	/**
	 * Returns the stored Date itself, so mutating it changes this bean.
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
}
