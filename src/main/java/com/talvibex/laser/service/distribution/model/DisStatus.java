/*
 * Represents one status entry as independent fields with plain accessors that store and return
 * values unchanged. No field is validated, defaulted or derived from another, so unset fields read
 * null.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatus {
	private String channelCode;
	private String channelName;
	/**
	 * dataOpbillstate is a String, separate from the Integer dataState; changing one leaves the
	 * other untouched.
	 */
	private String dataOpbillstate;
	/**
	 * Boxed Integer, so it is null until set and must be null-checked before unboxing.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * opBillno is free text with no format check in this class.
	 */
	private String opBillno;
	private String statusCode;
	/**
	 * statusId and statusCode are set independently; the bean does not require either to be
	 * present.
	 */
	private Integer statusId;
	/**
	 * statusType is a String, so no set of allowed values is enforced here.
	 */
	private String statusType;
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

	public String getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(String dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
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

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	public String getStatusType() {
		return statusType;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
