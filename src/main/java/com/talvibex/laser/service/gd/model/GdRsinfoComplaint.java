/*
 * Holds one gd_rsinfo_complaint row as a mutable bean: every field starts null, each setter stores
 * its argument unchanged and each getter returns it, with no validation or derived values.
 * Alongside its own code and numeric id it carries an rsinfoCode, several code-and-name pairs
 * (create, audit, member, memberB, memberC, channel), complaint text, contact and link fields, a
 * numeric status and five spare string slots. Nothing here enforces a status range, the form of a
 * phone number or link, or that a code matches its paired name.
 */
package com.talvibex.laser.service.gd.model;

import java.util.Date;

/**
 * Row of table gd_rsinfo_complaint: the properties the gd service reads and writes.
 */
public class GdRsinfoComplaint {

	/**
	 * Like complaintStatus and rsinfoComplaintId, dataState is a boxed Integer: null means unset,
	 * and unboxing it into an int throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date getters return the stored object, not a copy, so calling setTime on a returned
	 * gmtCreate or gmtModified changes this row as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String rsinfoComplaintCode;
	private String tenantCode;
	private Integer rsinfoComplaintId;
	private String memo;
	/**
	 * Only a String code is kept here; there is no object reference to a GdRsinfo and no check
	 * that a row with this code exists.
	 */
	private String rsinfoCode;
	/**
	 * memberBcode and memberBname, like memberCcode and memberCname, form pairs separate from
	 * memberCode and memberName; each of the six fields is set on its own.
	 */
	private String memberBcode;
	private String memberBname;
	private String createCode;
	private String createName;
	private String auditCode;
	private String auditName;
	/**
	 * taxInclusive is a String, not a Boolean, so any text including null or empty is accepted and
	 * callers must agree on its values.
	 */
	private String taxInclusive;
	private String complaintReason;
	private String complaintUrl;
	private String complaintContactName;
	/**
	 * Held as a plain String: leading zeros, spaces and any length are kept exactly as set.
	 */
	private String complaintContactPhone;
	/**
	 * No range is checked; any Integer, including null or a negative number, is stored.
	 */
	private Integer complaintStatus;
	private String auditUrl;
	/**
	 * The five rdd slots are independent Strings with no shared handling; each is null until set.
	 */
	private String rsinfoComplaintRdd1;
	private String rsinfoComplaintRdd2;
	private String rsinfoComplaintRdd3;
	private String rsinfoComplaintRdd4;
	private String rsinfoComplaintRdd5;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String channelCode;
	private String channelName;
	private String complaintRemark;
	/**
	 * auditMsg sits beside auditCode, auditName and auditUrl with nothing in this class filling or
	 * clearing them together, so a caller that records an audit must set each one.
	 */
	private String auditMsg;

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

	public String getRsinfoComplaintCode() {
		return rsinfoComplaintCode;
	}

	public void setRsinfoComplaintCode(String rsinfoComplaintCode) {
		this.rsinfoComplaintCode = rsinfoComplaintCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRsinfoComplaintId() {
		return rsinfoComplaintId;
	}

	public void setRsinfoComplaintId(Integer rsinfoComplaintId) {
		this.rsinfoComplaintId = rsinfoComplaintId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRsinfoCode() {
		return rsinfoCode;
	}

	public void setRsinfoCode(String rsinfoCode) {
		this.rsinfoCode = rsinfoCode;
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

	public String getCreateCode() {
		return createCode;
	}

	public void setCreateCode(String createCode) {
		this.createCode = createCode;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getAuditCode() {
		return auditCode;
	}

	public void setAuditCode(String auditCode) {
		this.auditCode = auditCode;
	}

	public String getAuditName() {
		return auditName;
	}

	public void setAuditName(String auditName) {
		this.auditName = auditName;
	}

	public String getTaxInclusive() {
		return taxInclusive;
	}

	public void setTaxInclusive(String taxInclusive) {
		this.taxInclusive = taxInclusive;
	}

	public String getComplaintReason() {
		return complaintReason;
	}

	public void setComplaintReason(String complaintReason) {
		this.complaintReason = complaintReason;
	}

	public String getComplaintUrl() {
		return complaintUrl;
	}

	public void setComplaintUrl(String complaintUrl) {
		this.complaintUrl = complaintUrl;
	}

	public String getComplaintContactName() {
		return complaintContactName;
	}

	public void setComplaintContactName(String complaintContactName) {
		this.complaintContactName = complaintContactName;
	}

	public String getComplaintContactPhone() {
		return complaintContactPhone;
	}

	public void setComplaintContactPhone(String complaintContactPhone) {
		this.complaintContactPhone = complaintContactPhone;
	}

	public Integer getComplaintStatus() {
		return complaintStatus;
	}

	public void setComplaintStatus(Integer complaintStatus) {
		this.complaintStatus = complaintStatus;
	}

	public String getAuditUrl() {
		return auditUrl;
	}

	public void setAuditUrl(String auditUrl) {
		this.auditUrl = auditUrl;
	}

	public String getRsinfoComplaintRdd1() {
		return rsinfoComplaintRdd1;
	}

	public void setRsinfoComplaintRdd1(String rsinfoComplaintRdd1) {
		this.rsinfoComplaintRdd1 = rsinfoComplaintRdd1;
	}

	public String getRsinfoComplaintRdd2() {
		return rsinfoComplaintRdd2;
	}

	public void setRsinfoComplaintRdd2(String rsinfoComplaintRdd2) {
		this.rsinfoComplaintRdd2 = rsinfoComplaintRdd2;
	}

	public String getRsinfoComplaintRdd3() {
		return rsinfoComplaintRdd3;
	}

	public void setRsinfoComplaintRdd3(String rsinfoComplaintRdd3) {
		this.rsinfoComplaintRdd3 = rsinfoComplaintRdd3;
	}

	public String getRsinfoComplaintRdd4() {
		return rsinfoComplaintRdd4;
	}

	public void setRsinfoComplaintRdd4(String rsinfoComplaintRdd4) {
		this.rsinfoComplaintRdd4 = rsinfoComplaintRdd4;
	}

	public String getRsinfoComplaintRdd5() {
		return rsinfoComplaintRdd5;
	}

	public void setRsinfoComplaintRdd5(String rsinfoComplaintRdd5) {
		this.rsinfoComplaintRdd5 = rsinfoComplaintRdd5;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getComplaintRemark() {
		return complaintRemark;
	}

	public void setComplaintRemark(String complaintRemark) {
		this.complaintRemark = complaintRemark;
	}

	public String getAuditMsg() {
		return auditMsg;
	}

	public void setAuditMsg(String auditMsg) {
		this.auditMsg = auditMsg;
	}
}
