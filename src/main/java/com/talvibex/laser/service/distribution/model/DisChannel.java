/*
 * Holds one channel record as a plain model. It covers codes and names for the channel and its
 * related members, type, sort, version and goods settings, tenant and app codes, a website
 * address, timestamps and a list of goods models. It does not extend BaseDomain. Each getter
 * returns its field directly and each setter assigns without checks, so values pass through
 * unchanged and Date and List values stay shared with the caller.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannel {
	/**
	 * The code fields channelCcode, channelCode, channelMcode, channelOpcode and channelPcode are
	 * independent; no setter derives one from another.
	 */
	private String channelCcode;
	private String channelCode;
	private String channelGoodstype;
	private Integer channelId;
	private String channelMcode;
	private String channelMemcode;
	/**
	 * Names are stored apart from their codes, so setChannelMemcode does not update
	 * channelMemname; callers that need the two to match must set both.
	 */
	private String channelMemname;
	private String channelName;
	private String channelOpcode;
	private String channelPcode;
	private String channelPname;
	/**
	 * channelSort is a String, so when values are compared as text, "10" comes before "9".
	 */
	private String channelSort;
	private String channelType;
	/**
	 * Boxed Integer, null until set; unboxing a null version throws NullPointerException.
	 */
	private Integer channelVer;
	private String channeltempCode;
	/**
	 * Also null until set, like every boxed field here.
	 */
	private Integer dataState;
	private String dgoodsBm;
	private String dgoodsCl;
	/**
	 * Holds DisDgoods model objects despite the list's name. The setter keeps the caller's list,
	 * so later additions to it show through getDisDgoodsDomainList.
	 */
	private List<DisDgoods> disDgoodsDomainList;
	/**
	 * Two Dates that are independent of each other; nothing here makes gmtModified fall after
	 * gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String memberCcode;
	private String memberCname;
	/**
	 * memberCode, memberCcode and memberMcode each have a matching name field, and all six are set
	 * independently.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	private String proappCode;
	private String tenantCode;
	private String tginfoCode;
	/**
	 * Stored as a plain String; it is not parsed or checked as a URL.
	 */
	private String webSiteUrl;

	public String getChannelCcode() {
		return channelCcode;
	}

	public void setChannelCcode(String channelCcode) {
		this.channelCcode = channelCcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelGoodstype() {
		return channelGoodstype;
	}

	public void setChannelGoodstype(String channelGoodstype) {
		this.channelGoodstype = channelGoodstype;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getChannelMcode() {
		return channelMcode;
	}

	public void setChannelMcode(String channelMcode) {
		this.channelMcode = channelMcode;
	}

	public String getChannelMemcode() {
		return channelMemcode;
	}

	public void setChannelMemcode(String channelMemcode) {
		this.channelMemcode = channelMemcode;
	}

	public String getChannelMemname() {
		return channelMemname;
	}

	public void setChannelMemname(String channelMemname) {
		this.channelMemname = channelMemname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelOpcode() {
		return channelOpcode;
	}

	public void setChannelOpcode(String channelOpcode) {
		this.channelOpcode = channelOpcode;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public String getChannelPname() {
		return channelPname;
	}

	public void setChannelPname(String channelPname) {
		this.channelPname = channelPname;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getChanneltempCode() {
		return channeltempCode;
	}

	public void setChanneltempCode(String channeltempCode) {
		this.channeltempCode = channeltempCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgoodsBm() {
		return dgoodsBm;
	}

	public void setDgoodsBm(String dgoodsBm) {
		this.dgoodsBm = dgoodsBm;
	}

	public String getDgoodsCl() {
		return dgoodsCl;
	}

	public void setDgoodsCl(String dgoodsCl) {
		this.dgoodsCl = dgoodsCl;
	}

	public List<DisDgoods> getDisDgoodsDomainList() {
		return disDgoodsDomainList;
	}

	public void setDisDgoodsDomainList(List<DisDgoods> disDgoodsDomainList) {
		this.disDgoodsDomainList = disDgoodsDomainList;
	}

	/**
	 * Returns the stored Date object, so changes a caller makes to it change this channel.
	 */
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
}
