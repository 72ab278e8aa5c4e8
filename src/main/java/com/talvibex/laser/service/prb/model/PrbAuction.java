/*
 * Stores one auction's values in mutable fields and has no other logic. Each setter stores its
 * argument as given, and each getter returns that same reference, so callers can fill an instance
 * field by field and read it back in any order. No field has an initializer, so each reads null
 * until its setter runs. No setter checks for null, blank text or range. The class does not
 * override equals or hashCode, so two instances holding the same values still compare unequal.
 */
package com.talvibex.laser.service.prb.model;

import java.util.Date;

/**
 * PrbAuction (table prb_auction): the properties its callers get and set.
 */
public class PrbAuction {

	/**
	 * The type is the Integer wrapper rather than int, so an instance whose id was never set holds
	 * null. Unboxing that null into an int throws NullPointerException.
	 */
	private Integer auctionId;
	/**
	 * This is an Integer that stays null until set. The setter accepts any value, including
	 * negatives and null.
	 */
	private Integer auctionAudit;
	private String auctionCode;
	private String auctionName;
	private Date auctionPdate;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public Integer getAuctionId() {
		return auctionId;
	}

	public void setAuctionId(Integer auctionId) {
		this.auctionId = auctionId;
	}

	public Integer getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Integer auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	/**
	 * The getter returns the stored Date itself, not a copy. Calling setTime on the result
	 * therefore changes this object's auctionPdate without going through setAuctionPdate.
	 */
	public Date getAuctionPdate() {
		return auctionPdate;
	}

	public void setAuctionPdate(Date auctionPdate) {
		this.auctionPdate = auctionPdate;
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

	/**
	 * The setter only assigns the field. Nothing here refreshes gmtModified when other setters
	 * run, so callers must set it themselves if it should move.
	 */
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

	/**
	 * tenantCode is an ordinary String, and this class does not require it. A record built without
	 * calling setTenantCode carries null here.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
