/*
 * Holds one channelsendApiconf record as a mutable bean of eleven private fields, each behind a
 * plain getter and setter with no validation. It carries channelsendApiCode as a String beside its
 * own code, but nothing here looks that code up or checks that it exists.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsChannelsendApiconfDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed ID stops default Java serialization from computing one from the fields, so streams
	 * written before a field change can still be read.
	 */
	private static final long serialVersionUID = 1L;

	private Integer channelsendApiconfId;

	private String channelsendApiconfCode;

	private String tenantCode;

	/**
	 * Integer rather than int, so null means it was never set; callers that unbox it must check
	 * for null first.
	 */
	private Integer dataState;

	/**
	 * Stored by reference: the same Date object goes in through the setter and comes back out
	 * through the getter, so it stays shared with whoever created it.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String channelsendApiCode;

	private String channelsendApiconfType;

	/**
	 * Like the Type and Op fields, this is set verbatim, with no check on range or format.
	 */
	private String channelsendApiconfTerm;

	private String channelsendApiconfOp;

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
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

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getChannelsendApiconfType() {
		return channelsendApiconfType;
	}

	public void setChannelsendApiconfType(String channelsendApiconfType) {
		this.channelsendApiconfType = channelsendApiconfType;
	}

	public String getChannelsendApiconfTerm() {
		return channelsendApiconfTerm;
	}

	public void setChannelsendApiconfTerm(String channelsendApiconfTerm) {
		this.channelsendApiconfTerm = channelsendApiconfTerm;
	}

	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}

	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
	}
}
