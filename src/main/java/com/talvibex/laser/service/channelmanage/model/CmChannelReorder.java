/*
 * Holds a set of String, Integer and Date values in private fields exposed by get/set pairs. No
 * method reads one field to fill another, so callers must set each value they need themselves. It
 * is Serializable with a fixed identifier and inherits Object's equals and hashCode, so equals
 * reports true only for the same instance.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelReorder: the properties its callers get and set.
 */
public class CmChannelReorder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelReorderCode;
	private String tenantCode;
	/**
	 * Kept as a plain String; nothing here parses or checks its format, so a malformed value is
	 * stored and returned unchanged.
	 */
	private String channelReorderUrl;
	private String clearOrderSeqno;
	private Integer dataState;
	private String channelClearSeqno;
	private String channelReorderMemo;
	/**
	 * Separate from dataState; both are Integer and may be null, and neither setter limits the
	 * values it accepts.
	 */
	private Integer channelReorderState;
	/**
	 * The Date is stored and returned by reference, so a caller that changes it afterwards changes
	 * this bean's value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Integer channelReorderId;
	private String memo;

	public String getChannelReorderCode() {
		return channelReorderCode;
	}

	public void setChannelReorderCode(String channelReorderCode) {
		this.channelReorderCode = channelReorderCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelReorderUrl() {
		return channelReorderUrl;
	}

	public void setChannelReorderUrl(String channelReorderUrl) {
		this.channelReorderUrl = channelReorderUrl;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public Integer getChannelReorderState() {
		return channelReorderState;
	}

	public void setChannelReorderState(Integer channelReorderState) {
		this.channelReorderState = channelReorderState;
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

	public Integer getChannelReorderId() {
		return channelReorderId;
	}

	public void setChannelReorderId(Integer channelReorderId) {
		this.channelReorderId = channelReorderId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
