/*
 * Holds one cardplist record as a mutable, serializable bean: each private field has exactly one
 * get/set pair, and the class adds no logic, validation or derived values. Callers fill it field
 * by field and read it back the same way, so there is no required call order and the class never
 * sets a field on its own. Numbers are boxed Integer and times are java.util.Date, so any field
 * reads null until its setter has run.
 */
package com.talvibex.laser.service.cd.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Model of CdCardplist (the properties of CdCardplistDomain, with its times).
 */
public class CdCardplist implements Serializable {

	/**
	 * Fixed at 1 so Java serialization keeps reading streams written before fields were added or
	 * removed; changing a field's type, such as dataState from Integer to String, still makes
	 * reading older data fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer rather than int, so an unset id stays null; unboxing it, as in int id =
	 * getCardplistId(), throws NullPointerException.
	 */
	private Integer cardplistId;
	private String cardplistCode;
	private String cardpCode;
	private String cardpBatch;
	private String cardpName;
	private String cardpOptype;
	private String cardpOpcode;
	private String memberCode;
	private String memberName;
	private String cardpChange;
	private String cardpNumber;
	private String cardpType;
	private String cardpPass;
	private String cardpRtype;
	/**
	 * cardpStart and cardpEnd are stored as given: nothing checks that start precedes end, so a
	 * bean with its start after its end is accepted.
	 */
	private Date cardpStart;
	private Date cardpEnd;
	private String userName;
	private String userCode;
	private String appmanageIcode;
	private String tenantCode;
	private String cardpRak;
	private String giftNo;
	private String memo;
	/**
	 * dataState, validState, cancelState, activateState, enableState and stateType take any
	 * Integer, including null; this class defines no allowed numbers, so what each value means
	 * lives entirely in the code that writes and reads it.
	 */
	private Integer dataState;
	private Integer validState;
	private Integer cancelState;
	private Date verifyDate;
	private String channelCode;
	private Integer activateState;
	private Integer enableState;
	private Integer stateType;
	private String cardplistUrlstate;
	private String cardplistUrl;
	/**
	 * gmtCreate and gmtModified are never stamped by this class; they stay null unless a caller
	 * sets them.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCardplistId() {
		return cardplistId;
	}

	public void setCardplistId(Integer cardplistId) {
		this.cardplistId = cardplistId;
	}

	public String getCardplistCode() {
		return cardplistCode;
	}

	public void setCardplistCode(String cardplistCode) {
		this.cardplistCode = cardplistCode;
	}

	public String getCardpCode() {
		return cardpCode;
	}

	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}

	public String getCardpBatch() {
		return cardpBatch;
	}

	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}

	public String getCardpName() {
		return cardpName;
	}

	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}

	public String getCardpOptype() {
		return cardpOptype;
	}

	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}

	public String getCardpOpcode() {
		return cardpOpcode;
	}

	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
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

	public String getCardpChange() {
		return cardpChange;
	}

	public void setCardpChange(String cardpChange) {
		this.cardpChange = cardpChange;
	}

	public String getCardpNumber() {
		return cardpNumber;
	}

	public void setCardpNumber(String cardpNumber) {
		this.cardpNumber = cardpNumber;
	}

	public String getCardpType() {
		return cardpType;
	}

	public void setCardpType(String cardpType) {
		this.cardpType = cardpType;
	}

	public String getCardpPass() {
		return cardpPass;
	}

	public void setCardpPass(String cardpPass) {
		this.cardpPass = cardpPass;
	}

	public String getCardpRtype() {
		return cardpRtype;
	}

	public void setCardpRtype(String cardpRtype) {
		this.cardpRtype = cardpRtype;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
	 * bean's cardpStart as well.
	 */
	public Date getCardpStart() {
		return cardpStart;
	}

	/**
	 * Keeps the caller's Date reference; if the caller later mutates that Date, getCardpStart
	 * reflects the change.
	 */
	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}

	public Date getCardpEnd() {
		return cardpEnd;
	}

	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getCardpRak() {
		return cardpRak;
	}

	public void setCardpRak(String cardpRak) {
		this.cardpRak = cardpRak;
	}

	public String getGiftNo() {
		return giftNo;
	}

	public void setGiftNo(String giftNo) {
		this.giftNo = giftNo;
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

	public Integer getValidState() {
		return validState;
	}

	public void setValidState(Integer validState) {
		this.validState = validState;
	}

	public Integer getCancelState() {
		return cancelState;
	}

	public void setCancelState(Integer cancelState) {
		this.cancelState = cancelState;
	}

	public Date getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getActivateState() {
		return activateState;
	}

	public void setActivateState(Integer activateState) {
		this.activateState = activateState;
	}

	public Integer getEnableState() {
		return enableState;
	}

	public void setEnableState(Integer enableState) {
		this.enableState = enableState;
	}

	public Integer getStateType() {
		return stateType;
	}

	public void setStateType(Integer stateType) {
		this.stateType = stateType;
	}

	public String getCardplistUrlstate() {
		return cardplistUrlstate;
	}

	public void setCardplistUrlstate(String cardplistUrlstate) {
		this.cardplistUrlstate = cardplistUrlstate;
	}

	public String getCardplistUrl() {
		return cardplistUrl;
	}

	public void setCardplistUrl(String cardplistUrl) {
		this.cardplistUrl = cardplistUrl;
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
	 * Like every setter here, accepts null and overwrites with no check. The class does not
	 * override equals or hashCode, so two beans with identical fields are unequal and count as
	 * distinct entries in a HashSet or as distinct HashMap keys.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
