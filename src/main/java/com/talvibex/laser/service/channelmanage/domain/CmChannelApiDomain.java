/*
 * Carries one record of 22 properties through getters and setters that store and return values
 * unchanged, with no checks. Its three Integer fields may be null, and unboxing one to int before
 * it is set throws NullPointerException. Its two Date getters hand back the stored object, not a
 * copy.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmChannelApiDomain: the properties its callers get and set.
 */
public class CmChannelApiDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable across compatible changes; the fields
	 * declared here are all JDK types that are themselves Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer channelApiId;
	/**
	 * Same name and String type as channelApiCode in CmFchannelApiDomain, CmFchannelApiparamDomain
	 * and CmFchannelApiresDomain.
	 */
	private String channelApiCode;
	private String channelApiName;
	private String channelApiType;
	/**
	 * CmFchannelApiDomain has a like-named fchannelApiCtype field; the two beans are independent,
	 * and nothing here keeps the values equal.
	 */
	private String channelApiCtype;
	private String channelApiAuth;
	/**
	 * No range is enforced, so zero, negative or null values are stored as given.
	 */
	private Integer channelApiMaxnum;
	private String channelApiFiletype;
	private String channelApiFilepath;
	/**
	 * Same field name as in BankRequest, CmChannelOutSumDomain and the three CmFchannelApi beans.
	 */
	private String fchannelCode;
	private String dicActorCode;
	private String dicClearCode;
	private String dicClearreqCode;
	private String dicPayType;
	private String dicPaypdCode;
	private String tenantCode;
	/**
	 * Nothing in this class fills the timestamps; they stay null until setGmtCreate or
	 * setGmtModified is called.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * Held as one opaque String that this bean neither parses nor checks; CmFchannelApiDomain has
	 * a like-named fchannelApiReparse field.
	 */
	private String channelApiReparse;
	private String channelApiCallext;

	public Integer getChannelApiId() {
		return channelApiId;
	}

	public void setChannelApiId(Integer channelApiId) {
		this.channelApiId = channelApiId;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getChannelApiName() {
		return channelApiName;
	}

	public void setChannelApiName(String channelApiName) {
		this.channelApiName = channelApiName;
	}

	public String getChannelApiType() {
		return channelApiType;
	}

	public void setChannelApiType(String channelApiType) {
		this.channelApiType = channelApiType;
	}

	public String getChannelApiCtype() {
		return channelApiCtype;
	}

	public void setChannelApiCtype(String channelApiCtype) {
		this.channelApiCtype = channelApiCtype;
	}

	public String getChannelApiAuth() {
		return channelApiAuth;
	}

	public void setChannelApiAuth(String channelApiAuth) {
		this.channelApiAuth = channelApiAuth;
	}

	public Integer getChannelApiMaxnum() {
		return channelApiMaxnum;
	}

	public void setChannelApiMaxnum(Integer channelApiMaxnum) {
		this.channelApiMaxnum = channelApiMaxnum;
	}

	public String getChannelApiFiletype() {
		return channelApiFiletype;
	}

	public void setChannelApiFiletype(String channelApiFiletype) {
		this.channelApiFiletype = channelApiFiletype;
	}

	public String getChannelApiFilepath() {
		return channelApiFilepath;
	}

	public void setChannelApiFilepath(String channelApiFilepath) {
		this.channelApiFilepath = channelApiFilepath;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getDicClearCode() {
		return dicClearCode;
	}

	public void setDicClearCode(String dicClearCode) {
		this.dicClearCode = dicClearCode;
	}

	public String getDicClearreqCode() {
		return dicClearreqCode;
	}

	public void setDicClearreqCode(String dicClearreqCode) {
		this.dicClearreqCode = dicClearreqCode;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result also changes this bean's
	 * gmtCreate.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object show up
	 * here.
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelApiReparse() {
		return channelApiReparse;
	}

	public void setChannelApiReparse(String channelApiReparse) {
		this.channelApiReparse = channelApiReparse;
	}

	public String getChannelApiCallext() {
		return channelApiCallext;
	}

	public void setChannelApiCallext(String channelApiCallext) {
		this.channelApiCallext = channelApiCallext;
	}
}
