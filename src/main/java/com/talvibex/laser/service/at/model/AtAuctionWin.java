/*
 * Holds an auction record with two BigDecimal values, auctionWinAmount and auctionWinNow, beside
 * the auction's code, name and type, the ginfo code and name, a channel code and name, three
 * member code-and-name pairs, and memo, tenant, state and timestamps. Fields are read and assigned
 * directly, so values arrive exactly as callers set them. It shares field names with
 * AtAuctionPrice and AtAuctionUserginfo but has no common supertype with them, so code handling
 * these beans together must read each class separately.
 */
package com.talvibex.laser.service.at.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionWin implements Serializable {
	/**
	 * Fixed UID; every field is a String, Integer, BigDecimal or Date, so instances serialize as
	 * they stand.
	 */
	private static final long serialVersionUID = 1L;
	private String auctionCode;
	private String auctionGinfoCode;
	private String auctionGinfoName;
	/**
	 * auctionName and auctionGinfoName are separate Strings; neither is filled from the other.
	 */
	private String auctionName;
	private String auctionType;
	/**
	 * Stored apart from auctionWinNow and never computed from it, so values such as 500 and 480
	 * may both be set with no check between them.
	 */
	private BigDecimal auctionWinAmount;
	private String auctionWinCode;
	/**
	 * Integer, so the id is null until assigned, and unboxing an unset id to int throws
	 * NullPointerException.
	 */
	private Integer auctionWinId;
	private BigDecimal auctionWinNow;
	/**
	 * channelCode and channelName are independent; setting the code leaves the name untouched.
	 */
	private String channelCode;
	private String channelName;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Each of the three member pairs is set field by field; nothing fills a name from its code.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memo;
	private String tenantCode;

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public String getAuctionGinfoName() {
		return auctionGinfoName;
	}

	public void setAuctionGinfoName(String auctionGinfoName) {
		this.auctionGinfoName = auctionGinfoName;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	public BigDecimal getAuctionWinAmount() {
		return auctionWinAmount;
	}

	public void setAuctionWinAmount(BigDecimal auctionWinAmount) {
		this.auctionWinAmount = auctionWinAmount;
	}

	public String getAuctionWinCode() {
		return auctionWinCode;
	}

	public void setAuctionWinCode(String auctionWinCode) {
		this.auctionWinCode = auctionWinCode;
	}

	public Integer getAuctionWinId() {
		return auctionWinId;
	}

	public void setAuctionWinId(Integer auctionWinId) {
		this.auctionWinId = auctionWinId;
	}

	public BigDecimal getAuctionWinNow() {
		return auctionWinNow;
	}

	public void setAuctionWinNow(BigDecimal auctionWinNow) {
		this.auctionWinNow = auctionWinNow;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the Date held by the bean, not a copy, so changing it alters gmtCreate here.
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
