/*
 * Mirrors one change row for a card of a batch as the mapper reads and writes it: id, code and
 * type, the batch and card codes, the member, the acting user, memo, state, two timestamps and the
 * app and tenant codes. It is mutable with no checks and is the superclass of
 * CdCardpChangeReDomain, so any field added here is also returned by that answer type.
 */
package com.talvibex.laser.service.cd.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One change made to a card of a batch.
 */
public class CdCardpChange implements Serializable {

	/**
	 * Left at 1L, so Java serialization accepts older forms of this class and fills missing fields
	 * with null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cardpChangeId;
	private String cardpChangeCode;
	private String cardpChangeType;
	private String cardpCode;
	private String cardplistCode;
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userName;
	private String memo;
	/**
	 * Boxed, so a missing state reads as null; unboxing it throws NullPointerException, and ==
	 * between two Integer values above 127 compares references, not values.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are shared by reference through getter and setter, so mutating a returned
	 * Date changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getCardpChangeId() {
		return cardpChangeId;
	}

	public void setCardpChangeId(Integer cardpChangeId) {
		this.cardpChangeId = cardpChangeId;
	}

	public String getCardpChangeCode() {
		return cardpChangeCode;
	}

	public void setCardpChangeCode(String cardpChangeCode) {
		this.cardpChangeCode = cardpChangeCode;
	}

	public String getCardpChangeType() {
		return cardpChangeType;
	}

	public void setCardpChangeType(String cardpChangeType) {
		this.cardpChangeType = cardpChangeType;
	}

	public String getCardpCode() {
		return cardpCode;
	}

	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}

	public String getCardplistCode() {
		return cardplistCode;
	}

	public void setCardplistCode(String cardplistCode) {
		this.cardplistCode = cardplistCode;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
