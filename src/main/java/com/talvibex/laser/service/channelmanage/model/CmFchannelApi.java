/*
 * Holds the values for one api entry in private fields with get/set pairs. These are codes that
 * share names with fields in CmFchannel and CmFchannelApiparam, plus a run of fchannelApi* String
 * settings. No method parses, validates or combines these strings, so their meaning rests wholly
 * with the callers that read them. It is Serializable under a fixed identifier and keeps Object's
 * identity-based equals and hashCode.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelApi: the properties its callers get and set.
 */
public class CmFchannelApi implements Serializable {

	/**
	 * With the identifier fixed at 1L, adding a field still lets older streams be read, leaving
	 * the new field null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * fchannelApiCode, fchannelCode and channelApiCode are three independent Strings, and setting
	 * one never changes another.
	 */
	private String fchannelApiCode;
	private String fchannelCode;
	/**
	 * Same name and type as the field in CmFchannelApiparam; the bean itself keeps no link to
	 * those records.
	 */
	private String channelApiCode;
	private String tenantCode;
	/**
	 * This Integer id may be null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer fchannelApiId;
	private String memo;
	// how the outside channels (247/248 ChannelBaseService) call the api
	private String appapiCode;
	/**
	 * Each of the following fchannelApi* values is a plain String stored as given, null or empty
	 * included; none is trimmed or checked against a set of allowed values.
	 */
	private String fchannelApiType;
	private String fchannelApiCtype;
	private String fchannelApiRetype;
	/**
	 * Not parsed as a URL here, so a malformed string is kept and returned unchanged.
	 */
	private String fchannelApiUrl;
	private String fchannelApiSecure;
	private String fchannelApiResign;
	private String fchannelApiReparse;
	private String fchannelApiCallext;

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

	public String getFchannelApiCode() {
		return fchannelApiCode;
	}

	public void setFchannelApiCode(String fchannelApiCode) {
		this.fchannelApiCode = fchannelApiCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getFchannelApiId() {
		return fchannelApiId;
	}

	public void setFchannelApiId(Integer fchannelApiId) {
		this.fchannelApiId = fchannelApiId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getFchannelApiType() {
		return fchannelApiType;
	}

	public void setFchannelApiType(String fchannelApiType) {
		this.fchannelApiType = fchannelApiType;
	}

	public String getFchannelApiCtype() {
		return fchannelApiCtype;
	}

	public void setFchannelApiCtype(String fchannelApiCtype) {
		this.fchannelApiCtype = fchannelApiCtype;
	}

	public String getFchannelApiRetype() {
		return fchannelApiRetype;
	}

	public void setFchannelApiRetype(String fchannelApiRetype) {
		this.fchannelApiRetype = fchannelApiRetype;
	}

	public String getFchannelApiUrl() {
		return fchannelApiUrl;
	}

	public void setFchannelApiUrl(String fchannelApiUrl) {
		this.fchannelApiUrl = fchannelApiUrl;
	}

	public String getFchannelApiSecure() {
		return fchannelApiSecure;
	}

	public void setFchannelApiSecure(String fchannelApiSecure) {
		this.fchannelApiSecure = fchannelApiSecure;
	}

	public String getFchannelApiResign() {
		return fchannelApiResign;
	}

	public void setFchannelApiResign(String fchannelApiResign) {
		this.fchannelApiResign = fchannelApiResign;
	}

	public String getFchannelApiReparse() {
		return fchannelApiReparse;
	}

	public void setFchannelApiReparse(String fchannelApiReparse) {
		this.fchannelApiReparse = fchannelApiReparse;
	}

	public String getFchannelApiCallext() {
		return fchannelApiCallext;
	}

	public void setFchannelApiCallext(String fchannelApiCallext) {
		this.fchannelApiCallext = fchannelApiCallext;
	}
}
