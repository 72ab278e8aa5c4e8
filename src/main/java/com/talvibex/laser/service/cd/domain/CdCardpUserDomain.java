/*
 * Carries the fields a caller supplies to bind a card of a batch to a member: every property of
 * CdCardpUser except gmtCreate and gmtModified, so a copy by property name into the entity cannot
 * touch its timestamps. The card is named by both cardpCode and cardplistCode, and the holder by
 * memberCode, memberName and cardpPhone, and none of these are checked against each other here.
 */
package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * Transfer bean of CdCardpUser as the api codes take it.
 */
public class CdCardpUserDomain extends com.talvibex.laser.service.esb.core.transformer.BaseDomain implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization treats changed versions of this class as compatible and
	 * fills missing fields with null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cardpUserId;
	private String cardpUserCode;
	private String cardpCode;
	private String cardpName;
	private String cardplistCode;
	/**
	 * Stored as a String, so leading zeros and a plus sign survive, and nothing here checks its
	 * format.
	 */
	private String cardpPhone;
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userName;
	private String memo;
	/**
	 * Boxed, so a request that omits the state leaves it null.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getCardpUserId() {
		return cardpUserId;
	}

	public void setCardpUserId(Integer cardpUserId) {
		this.cardpUserId = cardpUserId;
	}

	public String getCardpUserCode() {
		return cardpUserCode;
	}

	public void setCardpUserCode(String cardpUserCode) {
		this.cardpUserCode = cardpUserCode;
	}

	public String getCardpCode() {
		return cardpCode;
	}

	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}

	public String getCardpName() {
		return cardpName;
	}

	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}

	public String getCardplistCode() {
		return cardplistCode;
	}

	public void setCardplistCode(String cardplistCode) {
		this.cardplistCode = cardplistCode;
	}

	public String getCardpPhone() {
		return cardpPhone;
	}

	public void setCardpPhone(String cardpPhone) {
		this.cardpPhone = cardpPhone;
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
