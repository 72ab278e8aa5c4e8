/*
 * Holds one record's values as private fields, each reached through a getter and a setter with no
 * validation, conversion or defaults. Unlike the Serializable domain classes in this document, it
 * implements no interface and extends nothing, so it is a plain object with only the implicit
 * no-argument constructor. All of its fields are reference types, so any field left unset reads as
 * null.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * RecChannelSend (table rec_channel_send): the properties its callers get and set.
 */
public class RecChannelSend {

	/**
	 * Integer rather than int, so an instance not yet given an id returns null, and unboxing that
	 * result into an int throws NullPointerException.
	 */
	private Integer channelsendId;
	private String channelCode;
	private String channelsendCode;
	private String channelsendDir;
	private String channelsendOpcode;
	private String channelsendTxt;
	private String channelsendType;
	/**
	 * Also an Integer, so a state that was never set comes back as null, and callers that compare
	 * it as an int need a null check first.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memo;
	private String tenantCode;

	public Integer getChannelsendId() {
		return channelsendId;
	}

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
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

	/**
	 * The setter keeps the given Date object, not a copy, so later changes the caller makes to it
	 * also change this record.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
