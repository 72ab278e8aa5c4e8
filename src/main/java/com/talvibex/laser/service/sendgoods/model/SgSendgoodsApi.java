/*
 * Holds one record's values as a mutable bean: each private field has a public getter that returns
 * it unchanged and a setter that stores the argument as given. Nothing is checked, defaulted or
 * derived, so a fresh instance has every field null and stays so until a setter runs. Equality and
 * hashing are inherited from Object, so two instances with identical values compare unequal and
 * both fit in a HashSet.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsApi implements Serializable {

	/**
	 * Pinned at 1 so that, under default Java serialization, streams written without a field still
	 * read back, with that field left null; changing the number makes such streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so null means not yet assigned; auto-unboxing it, for example in id == 5,
	 * throws NullPointerException while it is null.
	 */
	private Integer sendgoodsApiId;
	private Integer dataState;
	/**
	 * Stored by reference, not copied: calling setTime on the Date passed to setGmtCreate, or on
	 * the one getGmtCreate returns, changes this record as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsApiCode;
	private String sendgoodsApiapicode;
	private String tenantCode;
	private String memo;
	private String sendgoodsApiType;
	private String memberCode;
	private String memberName;
	private String dataApitype;
	private String dataApicode;
	private String dataCalltype;
	private String dataCallver;
	private String dataFlag;
	private String appmanageIcode;
	/**
	 * Plain String with no parsing or length check, so an empty or malformed value is kept and
	 * handed back as is.
	 */
	private String dataParam;
	private String dataCom;

	public Integer getSendgoodsApiId() {
		return sendgoodsApiId;
	}

	public void setSendgoodsApiId(Integer sendgoodsApiId) {
		this.sendgoodsApiId = sendgoodsApiId;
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

	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}

	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}

	public String getSendgoodsApiapicode() {
		return sendgoodsApiapicode;
	}

	public void setSendgoodsApiapicode(String sendgoodsApiapicode) {
		this.sendgoodsApiapicode = sendgoodsApiapicode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsApiType() {
		return sendgoodsApiType;
	}

	public void setSendgoodsApiType(String sendgoodsApiType) {
		this.sendgoodsApiType = sendgoodsApiType;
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

	public String getDataApitype() {
		return dataApitype;
	}

	public void setDataApitype(String dataApitype) {
		this.dataApitype = dataApitype;
	}

	public String getDataApicode() {
		return dataApicode;
	}

	public void setDataApicode(String dataApicode) {
		this.dataApicode = dataApicode;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallver() {
		return dataCallver;
	}

	public void setDataCallver(String dataCallver) {
		this.dataCallver = dataCallver;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

}
