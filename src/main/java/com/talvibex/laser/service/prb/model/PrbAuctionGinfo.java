/*
 * Describes one goods-info entry under an auction as plain mutable fields. Its auctionGinfoCode
 * field has the same name as fields in PrbAuctionGoods, PrbAuctionPrice and PrbAuctionWin, but no
 * class links these records together. Unlike PrbAuction, it keeps only memberCcode and memberCname
 * among the member fields. Each field starts null and is set without checks.
 */
package com.talvibex.laser.service.prb.model;

import java.util.Date;

/**
 * PrbAuctionGinfo (table prb_auction_ginfo): the properties its callers get and set.
 */
public class PrbAuctionGinfo {

	private Integer auctionGinfoId;
	private String auctionCode;
	private String auctionGinfoCode;
	private String auctionGinfoName;
	/**
	 * auctionruleClass and auctionruleType are two separate strings. Nothing here derives or
	 * validates one from the other.
	 */
	private String auctionruleClass;
	private String auctionruleType;
	/**
	 * dataOpbillstate is an Integer held independently of dataState. Setting one leaves the other
	 * unchanged, and either may be null.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCcode;
	private String memberCname;
	private String tenantCode;

	public Integer getAuctionGinfoId() {
		return auctionGinfoId;
	}

	public void setAuctionGinfoId(Integer auctionGinfoId) {
		this.auctionGinfoId = auctionGinfoId;
	}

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

	public String getAuctionruleClass() {
		return auctionruleClass;
	}

	public void setAuctionruleClass(String auctionruleClass) {
		this.auctionruleClass = auctionruleClass;
	}

	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}

	/**
	 * The getter returns the boxed value. A caller that assigns it to an int while it is unset
	 * gets NullPointerException.
	 */
	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The stored Date is returned by reference.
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

	/**
	 * memberCcode and memberCname are set separately, so they can disagree or one can be null
	 * while the other holds a value.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
