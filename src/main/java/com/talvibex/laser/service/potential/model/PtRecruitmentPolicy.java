/*
 * Holds one recruitment policy record as a mutable bean. Each private field has a getter and a
 * setter that return and store the value exactly as given, with no validation, defaults or derived
 * values. Every field starts as null, so callers set what they need and must handle null on every
 * read. The class implements Serializable with a fixed version id so instances can be written out
 * and read back.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtRecruitmentPolicy row (table pt_recruitment_policy). */
public class PtRecruitmentPolicy implements Serializable {

	/**
	 * Kept at 1L. While the value stays the same, a stream written with more or fewer fields still
	 * deserializes: unknown fields are dropped and absent ones are left null. Changing the value
	 * makes every stream written under the old one fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer recruitmentPolicyId;
	private String recruitmentPolicyCode;
	private String recruitmentPolicyName;
	/**
	 * Integer rather than int, so an unset status is null. Unboxing it, as in getEnableStatus() ==
	 * 1 against an int, throws NullPointerException when it was never set.
	 */
	private Integer enableStatus;
	/**
	 * The start and end are independent fields, and nothing here compares them. A range check,
	 * such as rejecting an end before the start, has to be done by the caller.
	 */
	private Date recruitmentPolicyStart;
	private Date recruitmentPolicyEnd;
	private String recruitmentPolicyFileUrl;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	/**
	 * Held as free text. This class neither parses it nor checks its format.
	 */
	private String potentialFeePromotion;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getRecruitmentPolicyId() {
		return recruitmentPolicyId;
	}

	public void setRecruitmentPolicyId(Integer recruitmentPolicyId) {
		this.recruitmentPolicyId = recruitmentPolicyId;
	}

	public String getRecruitmentPolicyCode() {
		return recruitmentPolicyCode;
	}

	public void setRecruitmentPolicyCode(String recruitmentPolicyCode) {
		this.recruitmentPolicyCode = recruitmentPolicyCode;
	}

	public String getRecruitmentPolicyName() {
		return recruitmentPolicyName;
	}

	public void setRecruitmentPolicyName(String recruitmentPolicyName) {
		this.recruitmentPolicyName = recruitmentPolicyName;
	}

	public Integer getEnableStatus() {
		return enableStatus;
	}

	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	/**
	 * Returns the stored Date instance itself, not a copy. Because java.util.Date is mutable,
	 * calling setTime on the result also changes this policy's start.
	 */
	public Date getRecruitmentPolicyStart() {
		return recruitmentPolicyStart;
	}

	public void setRecruitmentPolicyStart(Date recruitmentPolicyStart) {
		// Keeps the caller's Date object. Mutating that object after the call changes this field
		// too.
		this.recruitmentPolicyStart = recruitmentPolicyStart;
	}

	public Date getRecruitmentPolicyEnd() {
		return recruitmentPolicyEnd;
	}

	public void setRecruitmentPolicyEnd(Date recruitmentPolicyEnd) {
		this.recruitmentPolicyEnd = recruitmentPolicyEnd;
	}

	public String getRecruitmentPolicyFileUrl() {
		return recruitmentPolicyFileUrl;
	}

	public void setRecruitmentPolicyFileUrl(String recruitmentPolicyFileUrl) {
		this.recruitmentPolicyFileUrl = recruitmentPolicyFileUrl;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPotentialFeePromotion() {
		return potentialFeePromotion;
	}

	public void setPotentialFeePromotion(String potentialFeePromotion) {
		this.potentialFeePromotion = potentialFeePromotion;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
