/*
 * Gathers one tginfo record into a single mutable object, the widest class here. It holds identity
 * codes (record, proapp, tenant, member, channel, mmodel), display texts, several URL strings and
 * state integers. Every field is private, starts as null and is reached only through a matching
 * getter and setter that store and return the value unchanged. No method touches more than one
 * field, so the class keeps no rule between fields. Any consistency, for example between a member
 * code and a member name, must be kept by the callers that fill it.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsTginfo {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tginfoCode;
	private String proappCode;
	private String tenantCode;
	/**
	 * memberCode, memberMcode, memberName and memberMname are four independent Strings. Setting
	 * one never fills or clears another.
	 */
	private String memberCode;
	/**
	 * URL-like fields such as tginfoCompanyurl and tginfoExchangeurl are plain Strings with no
	 * syntax check. An empty or malformed value is stored as given.
	 */
	private String tginfoCompanyurl;
	private String oauthEnvCode;
	private String tginfoExchangeurl;
	private String memberMcode;
	private String channelCode;
	/**
	 * channelName is stored next to channelCode rather than looked up from it, so the two can
	 * disagree if only one is updated.
	 */
	private String channelName;
	private Integer tginfoId;
	private String appmanageIcode;
	/**
	 * dataOpbillstate is a second state Integer, kept apart from dataState. The two are set and
	 * read separately.
	 */
	private Integer dataOpbillstate;
	private String mmodelCode;
	private String memberMname;
	/**
	 * This is an Integer, so a missing type is null, not 0. Writing int t = getTginfoType() on an
	 * unset record throws NullPointerException.
	 */
	private Integer tginfoType;
	private String tginfoName;
	private String tginfoLogo;
	private String tginfoIoc;
	private String tginfoWeixinUrl;
	/**
	 * tginfoUrl, tginfoUrl1 and tginfoUrl2 are three separate slots. A caller that wants an
	 * ordered list of URLs must read all three and skip the nulls itself.
	 */
	private String tginfoUrl;
	private String tginfoUrl1;
	private String tginfoUrl2;
	/**
	 * tginfoKey is stored and returned as plain text, like every other String field. This class
	 * applies no masking or encoding to it.
	 */
	private String tginfoKey;
	private String tginfoFoot;
	private String tginfoDecription;
	private String tginfoScope;
	private String memberName;
	private String tginfoLink;
	private String goodsClass;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		// Returns the stored Date object itself, so a caller that changes it with setTime alters
		// this record's creation time too.
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Nothing here updates gmtModified when another setter runs. It changes only when this setter
	 * is called.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getTginfoExchangeurl() {
		return tginfoExchangeurl;
	}

	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		this.tginfoExchangeurl = tginfoExchangeurl;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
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

	public Integer getTginfoId() {
		return tginfoId;
	}

	public void setTginfoId(Integer tginfoId) {
		this.tginfoId = tginfoId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public Integer getTginfoType() {
		return tginfoType;
	}

	public void setTginfoType(Integer tginfoType) {
		this.tginfoType = tginfoType;
	}

	public String getTginfoName() {
		return tginfoName;
	}

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	public String getTginfoLogo() {
		return tginfoLogo;
	}

	public void setTginfoLogo(String tginfoLogo) {
		this.tginfoLogo = tginfoLogo;
	}

	public String getTginfoIoc() {
		return tginfoIoc;
	}

	public void setTginfoIoc(String tginfoIoc) {
		this.tginfoIoc = tginfoIoc;
	}

	public String getTginfoWeixinUrl() {
		return tginfoWeixinUrl;
	}

	public void setTginfoWeixinUrl(String tginfoWeixinUrl) {
		this.tginfoWeixinUrl = tginfoWeixinUrl;
	}

	public String getTginfoUrl() {
		return tginfoUrl;
	}

	public void setTginfoUrl(String tginfoUrl) {
		this.tginfoUrl = tginfoUrl;
	}

	public String getTginfoUrl1() {
		return tginfoUrl1;
	}

	public void setTginfoUrl1(String tginfoUrl1) {
		this.tginfoUrl1 = tginfoUrl1;
	}

	public String getTginfoUrl2() {
		return tginfoUrl2;
	}

	public void setTginfoUrl2(String tginfoUrl2) {
		this.tginfoUrl2 = tginfoUrl2;
	}

	public String getTginfoKey() {
		return tginfoKey;
	}

	public void setTginfoKey(String tginfoKey) {
		this.tginfoKey = tginfoKey;
	}

	public String getTginfoFoot() {
		return tginfoFoot;
	}

	public void setTginfoFoot(String tginfoFoot) {
		this.tginfoFoot = tginfoFoot;
	}

	public String getTginfoDecription() {
		return tginfoDecription;
	}

	public void setTginfoDecription(String tginfoDecription) {
		this.tginfoDecription = tginfoDecription;
	}

	public String getTginfoScope() {
		return tginfoScope;
	}

	public void setTginfoScope(String tginfoScope) {
		this.tginfoScope = tginfoScope;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTginfoLink() {
		return tginfoLink;
	}

	public void setTginfoLink(String tginfoLink) {
		this.tginfoLink = tginfoLink;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
}
