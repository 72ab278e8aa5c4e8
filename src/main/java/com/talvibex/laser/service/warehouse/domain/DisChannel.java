/*
 * Holds a channel's code, name, member code, state, memo, tenant and timestamps as a Serializable
 * bean. Setters assign fields directly and getters return them unchanged, and every field reads
 * null until set.
 */
package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;
import java.util.Date;

/** The DisChannel fields the warehouse service reads and writes. */
public class DisChannel implements Serializable {

	/**
	 * Stays 1L so serialized instances remain readable after field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String channelName;
	private String memberCode;
	private Integer dataState;
	private String memo;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * Boxed Integer, so an unset state reads null rather than 0.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
