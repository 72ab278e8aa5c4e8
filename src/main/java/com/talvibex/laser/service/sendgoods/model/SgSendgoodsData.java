/*
 * Holds one record's values as a mutable bean: twenty private fields, each with a getter that
 * returns it and a setter that stores the argument untouched. It holds three code-and-name pairs
 * (memberCode/memberName, memberBcode/memberBname, memberCcode/memberCname) that are set
 * independently, so nothing keeps a code and its name consistent. Without equals or hashCode
 * overrides, two copies of the same record are distinct map keys.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsData implements Serializable {

	/**
	 * Kept at 1 so that default serialization still reads instances stored without some of these
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String memberBname;
	/**
	 * Set separately from memberCname; changing the code does not clear or update the name.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Null until set; unboxing a null id, as in int id = getSendgoodsDataId(), throws
	 * NullPointerException.
	 */
	private Integer sendgoodsDataId;
	private Integer dataState;
	/**
	 * Held by reference, so mutating the Date given to setGmtCreate after the call also changes
	 * what getGmtCreate returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	private String sendgoodsDataCode;
	private String sendgoodsDataOpcode;
	private String sendgoodsDataType;
	private String tenantCode;
	private String memo;
	/**
	 * No size limit or encoding is applied here, so a very large or empty text is kept exactly as
	 * passed in.
	 */
	private String sendgoodsDataTxt;
	/**
	 * Only a String: no fixed set of values is enforced, so any text, including null, is accepted.
	 */
	private String sendgoodsDataDir;
	private String sendgoodsCode;
	/**
	 * Its position has no effect on serialization, which matches fields by name, so declarations
	 * can be reordered without breaking stored instances.
	 */
	private String channelCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public Integer getSendgoodsDataId() {
		return sendgoodsDataId;
	}

	public void setSendgoodsDataId(Integer sendgoodsDataId) {
		this.sendgoodsDataId = sendgoodsDataId;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getSendgoodsDataCode() {
		return sendgoodsDataCode;
	}

	public void setSendgoodsDataCode(String sendgoodsDataCode) {
		this.sendgoodsDataCode = sendgoodsDataCode;
	}

	public String getSendgoodsDataOpcode() {
		return sendgoodsDataOpcode;
	}

	public void setSendgoodsDataOpcode(String sendgoodsDataOpcode) {
		this.sendgoodsDataOpcode = sendgoodsDataOpcode;
	}

	public String getSendgoodsDataType() {
		return sendgoodsDataType;
	}

	public void setSendgoodsDataType(String sendgoodsDataType) {
		this.sendgoodsDataType = sendgoodsDataType;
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

	public String getSendgoodsDataTxt() {
		return sendgoodsDataTxt;
	}

	public void setSendgoodsDataTxt(String sendgoodsDataTxt) {
		this.sendgoodsDataTxt = sendgoodsDataTxt;
	}

	public String getSendgoodsDataDir() {
		return sendgoodsDataDir;
	}

	public void setSendgoodsDataDir(String sendgoodsDataDir) {
		this.sendgoodsDataDir = sendgoodsDataDir;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

}
