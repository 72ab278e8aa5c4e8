/*
 * Holds one day's payout file record for a channel as a mutable bean of eight fields with plain
 * getters and setters. Nothing is validated or converted, so the date stays text and every field
 * may be null.
 */
package com.talvibex.laser.html.transfer.bean;

/** A day's payout file of a channel (cm.channelOutSum.*); the date is the page's text (yyyyMMdd). */
public class CmChannelOutSum {

	/**
	 * Boxed Integer, so an id that was never set reads as null, not zero.
	 */
	private Integer channelOutSumId;
	private String channelOutSumCode;
	/**
	 * Kept as a String rather than a Date, so any ordering of it is by text; with a fixed
	 * eight-digit yyyyMMdd form, text order matches day order.
	 */
	private String channelOutSumDate;
	private String channelOutSumFilename;
	private String fchannelCode;
	private String batchNumber;
	private String tenantCode;
	/**
	 * Boxed Integer like the id, so an unset state is null and must be checked before unboxing.
	 */
	private Integer dataState;

	public Integer getChannelOutSumId() {
		return channelOutSumId;
	}

	public void setChannelOutSumId(Integer channelOutSumId) {
		this.channelOutSumId = channelOutSumId;
	}

	public String getChannelOutSumCode() {
		return channelOutSumCode;
	}

	public void setChannelOutSumCode(String channelOutSumCode) {
		this.channelOutSumCode = channelOutSumCode;
	}

	public String getChannelOutSumDate() {
		return channelOutSumDate;
	}

	public void setChannelOutSumDate(String channelOutSumDate) {
		this.channelOutSumDate = channelOutSumDate;
	}

	public String getChannelOutSumFilename() {
		return channelOutSumFilename;
	}

	public void setChannelOutSumFilename(String channelOutSumFilename) {
		this.channelOutSumFilename = channelOutSumFilename;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
