/*
 * Holds one DisChannelApi record's values as plain mutable properties: each private field has a
 * getter that returns it and a setter that assigns it, with no validation, trimming or defaults.
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs, and setters may be called in any order. Neither equals nor hashCode is overridden,
 * so two instances holding the same values are still unequal under equals.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelApi {
	private String channelApiCallext;
	private String channelApiCode;
	private String channelApiCtype;
	/**
	 * Boxed Integer, so null means unset; unboxing getChannelApiId() into an int while it is null
	 * throws NullPointerException.
	 */
	private Integer channelApiId;
	private String channelApiName;
	private String channelApiReparse;
	private String channelApiType;
	private String channelCode;
	private String channelName;
	private String channelType;
	/**
	 * Any Integer, negative values and null included, is accepted here; the class enforces no
	 * range.
	 */
	private Integer dataState;
	/**
	 * Both timestamps keep the Date object the caller passed, not a copy, so changing that Date
	 * afterwards changes what the getters return.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String tenantCode;

	public String getChannelApiCallext() {
		return channelApiCallext;
	}

	/**
	 * Stores the argument as given: null, an empty string or untrimmed text all pass through
	 * unchanged to getChannelApiCallext.
	 */
	public void setChannelApiCallext(String channelApiCallext) {
		this.channelApiCallext = channelApiCallext;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getChannelApiCtype() {
		return channelApiCtype;
	}

	public void setChannelApiCtype(String channelApiCtype) {
		this.channelApiCtype = channelApiCtype;
	}

	public Integer getChannelApiId() {
		return channelApiId;
	}

	public void setChannelApiId(Integer channelApiId) {
		this.channelApiId = channelApiId;
	}

	public String getChannelApiName() {
		return channelApiName;
	}

	public void setChannelApiName(String channelApiName) {
		this.channelApiName = channelApiName;
	}

	public String getChannelApiReparse() {
		return channelApiReparse;
	}

	public void setChannelApiReparse(String channelApiReparse) {
		this.channelApiReparse = channelApiReparse;
	}

	public String getChannelApiType() {
		return channelApiType;
	}

	public void setChannelApiType(String channelApiType) {
		this.channelApiType = channelApiType;
	}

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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * tenantCode is assigned like every other field; nothing here requires it to be set before the
	 * bean is used.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
