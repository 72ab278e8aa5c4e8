/*
 * Holds one settlement entry for an auction as a bean with no behaviour. It pairs auctionCode and
 * its own auctionSettlCode with a BigDecimal auctionSettlPmoney and the member code and name
 * fields. Nothing here computes the amount from other records. Fields start null and are stored
 * unchecked.
 */
package com.talvibex.laser.service.prb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * PrbAuctionSettl (table prb_auction_settl): the properties its callers get and set.
 */
public class PrbAuctionSettl {

	/**
	 * The id is an Integer, so null means unassigned. Comparing two ids with == compares object
	 * references rather than numbers.
	 */
	private Integer auctionSettlId;
	private String auctionCode;
	private String auctionSettlCode;
	/**
	 * The BigDecimal is kept as passed, with no scale set. Two values such as 5.0 and 5.00 are
	 * unequal under equals but equal under compareTo.
	 */
	private BigDecimal auctionSettlPmoney;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberCcode, memberCname, memberCode and memberName are four independent Strings. No setter
	 * keeps any code consistent with its name.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public Integer getAuctionSettlId() {
		return auctionSettlId;
	}

	public void setAuctionSettlId(Integer auctionSettlId) {
		this.auctionSettlId = auctionSettlId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionSettlCode() {
		return auctionSettlCode;
	}

	public void setAuctionSettlCode(String auctionSettlCode) {
		this.auctionSettlCode = auctionSettlCode;
	}

	/**
	 * The immutable BigDecimal reference is returned, so callers cannot change this stored amount
	 * through it.
	 */
	public BigDecimal getAuctionSettlPmoney() {
		return auctionSettlPmoney;
	}

	public void setAuctionSettlPmoney(BigDecimal auctionSettlPmoney) {
		this.auctionSettlPmoney = auctionSettlPmoney;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The stored Date is returned directly, so changes to it show up on this record.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
