/*
 * Holds one enrollment record as a serializable bean of private fields with plain getters and
 * setters and no other logic. Values pass through unchecked, and, like AtSingleAuction, it has no
 * equals or hashCode, so instances compare by identity.
 */
package com.talvibex.laser.service.ats.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtSingleAuctionEnroll implements Serializable {
	/**
	 * Fixed at 1, so adding or removing fields keeps older serialized forms readable, with any
	 * field absent from a stream left null.
	 */
	private static final long serialVersionUID = 1L;
	private String auctionCode;
	/**
	 * auctionEdate and auctionSdate repeat fields of AtSingleAuction. Nothing here copies them or
	 * keeps the two beans in step when an auction's dates change.
	 */
	private Date auctionEdate;
	private String auctionEnrollCode;
	/**
	 * State values are boxed Integers: null when unset, and unboxing null throws
	 * NullPointerException.
	 */
	private Integer auctionEnrollDstate;
	private Integer auctionEnrollId;
	private Integer auctionEnrollQstate;
	private String auctionName;
	private Date auctionSdate;
	private Integer auctionruleDptype;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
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

	/**
	 * Returns the stored Date instance, not a copy, so calling setTime on the result changes this
	 * bean.
	 */
	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public Integer getAuctionEnrollDstate() {
		return auctionEnrollDstate;
	}

	public void setAuctionEnrollDstate(Integer auctionEnrollDstate) {
		this.auctionEnrollDstate = auctionEnrollDstate;
	}

	/**
	 * An Integer id, so compare two with equals; == only matches reliably for values from -128 to
	 * 127, which come from the Integer cache.
	 */
	public Integer getAuctionEnrollId() {
		return auctionEnrollId;
	}

	public void setAuctionEnrollId(Integer auctionEnrollId) {
		this.auctionEnrollId = auctionEnrollId;
	}

	public Integer getAuctionEnrollQstate() {
		return auctionEnrollQstate;
	}

	public void setAuctionEnrollQstate(Integer auctionEnrollQstate) {
		this.auctionEnrollQstate = auctionEnrollQstate;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public Integer getAuctionruleDptype() {
		return auctionruleDptype;
	}

	public void setAuctionruleDptype(Integer auctionruleDptype) {
		this.auctionruleDptype = auctionruleDptype;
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

	/**
	 * The creation date is whatever the caller supplies; the bean does not fill it in.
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

	/**
	 * Any String, including null, is stored as given, and no tenant check is made.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
