/*
 * Holds one record's values as a mutable bean whose getters return fields unchanged and whose
 * setters store arguments without checks. It carries a sendgoodsApiCode field of the same name and
 * type as the one in SgSendgoodsApi, but nothing here resolves or checks that link, so matching
 * the two records is left to callers.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsApiconf implements Serializable {

	/**
	 * Kept at 1; altering it stops previously serialized instances from deserializing, while
	 * adding or removing fields with it unchanged does not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; comparing two such Integers with == compares references, which for values
	 * outside -128 to 127 can be false even when the numbers are equal, so equals is the reliable
	 * test.
	 */
	private Integer sendgoodsApiconfId;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object itself, so later changes to that object show
	 * through getGmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsApiconfCode;
	private String sendgoodsApiconfOp;
	private String sendgoodsApiconfTerm;
	private String sendgoodsApiconfType;
	private String memo;
	/**
	 * Same name and type as the field in SgSendgoodsApi and SgSendgoodsApimap; this class neither
	 * fills nor validates it.
	 */
	private String sendgoodsApiCode;
	private String sendgoodsApiconfName;
	private String memberCode;
	private String memberName;

	public Integer getSendgoodsApiconfId() {
		return sendgoodsApiconfId;
	}

	public void setSendgoodsApiconfId(Integer sendgoodsApiconfId) {
		this.sendgoodsApiconfId = sendgoodsApiconfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getSendgoodsApiconfCode() {
		return sendgoodsApiconfCode;
	}

	public void setSendgoodsApiconfCode(String sendgoodsApiconfCode) {
		this.sendgoodsApiconfCode = sendgoodsApiconfCode;
	}

	public String getSendgoodsApiconfOp() {
		return sendgoodsApiconfOp;
	}

	public void setSendgoodsApiconfOp(String sendgoodsApiconfOp) {
		this.sendgoodsApiconfOp = sendgoodsApiconfOp;
	}

	public String getSendgoodsApiconfTerm() {
		return sendgoodsApiconfTerm;
	}

	public void setSendgoodsApiconfTerm(String sendgoodsApiconfTerm) {
		this.sendgoodsApiconfTerm = sendgoodsApiconfTerm;
	}

	public String getSendgoodsApiconfType() {
		return sendgoodsApiconfType;
	}

	public void setSendgoodsApiconfType(String sendgoodsApiconfType) {
		this.sendgoodsApiconfType = sendgoodsApiconfType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}

	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}

	public String getSendgoodsApiconfName() {
		return sendgoodsApiconfName;
	}

	public void setSendgoodsApiconfName(String sendgoodsApiconfName) {
		this.sendgoodsApiconfName = sendgoodsApiconfName;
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

}
