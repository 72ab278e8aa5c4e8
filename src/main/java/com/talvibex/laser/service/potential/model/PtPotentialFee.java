/*
 * Carries one fee record as mutable fields, each with a plain getter and setter and no validation,
 * defaults or derived values. Several fields come in code and name pairs, and two fields are
 * BigDecimal amounts. Nothing in the class keeps a code matched to its name or one amount
 * consistent with the other, so whoever fills a record must set related fields together. Every
 * field is a reference type, so any field left unset reads back as null.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialFee row (table pt_potential_fee). */
public class PtPotentialFee implements Serializable {

	/**
	 * Pinned at 1 so serialized instances stay readable by this class while its fields change
	 * compatibly; altering it breaks deserialization of stored streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, null until assigned; unboxing a null into an int throws NullPointerException.
	 */
	private Integer potentialFeeId;
	private String potentialFeeCode;
	/**
	 * Code and name are independent fields; setting potentialCode does not update potentialName.
	 */
	private String potentialCode;
	private String potentialName;
	private Integer potentialLevel;
	private String potentialUserinfoCode;
	private String potentialUserinfoName;
	/**
	 * Another code and name pair kept only side by side, with no link checked between them.
	 */
	private String potentialMergeUcode;
	private String potentialMergeUname;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	/**
	 * These four integer fields are boxed: compare them with equals, since == only matches
	 * reliably for values from -128 to 127, where Integer caches instances.
	 */
	private Integer potentialFeeAction;
	private Integer potentialFeeType;
	private Integer potentialFeeAvstatus;
	private Integer potentialFeeMethod;
	private String potentialFeeFlowNo;
	private String potentialFeeAccount;
	private String potentialFeeNo;
	/**
	 * Both amounts are set separately, and neither is computed from the other here.
	 */
	private BigDecimal potentialFeeAmt;
	/**
	 * BigDecimal equality is scale sensitive: 10.0 and 10.00 differ under equals, while compareTo
	 * reports 0.
	 */
	private BigDecimal potentialFeeRealamt;
	private String tenantCode;
	/**
	 * Free text with no length or format check in this class.
	 */
	private String memo;
	private Integer dataState;
	/**
	 * Date objects are mutable and the accessors hand over the same instance, so changing a Date
	 * after setting or getting it changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getPotentialFeeId() {
		return potentialFeeId;
	}

	public void setPotentialFeeId(Integer potentialFeeId) {
		this.potentialFeeId = potentialFeeId;
	}

	public String getPotentialFeeCode() {
		return potentialFeeCode;
	}

	public void setPotentialFeeCode(String potentialFeeCode) {
		this.potentialFeeCode = potentialFeeCode;
	}

	public String getPotentialCode() {
		return potentialCode;
	}

	public void setPotentialCode(String potentialCode) {
		this.potentialCode = potentialCode;
	}

	public String getPotentialName() {
		return potentialName;
	}

	public void setPotentialName(String potentialName) {
		this.potentialName = potentialName;
	}

	public Integer getPotentialLevel() {
		return potentialLevel;
	}

	public void setPotentialLevel(Integer potentialLevel) {
		this.potentialLevel = potentialLevel;
	}

	public String getPotentialUserinfoCode() {
		return potentialUserinfoCode;
	}

	public void setPotentialUserinfoCode(String potentialUserinfoCode) {
		this.potentialUserinfoCode = potentialUserinfoCode;
	}

	public String getPotentialUserinfoName() {
		return potentialUserinfoName;
	}

	public void setPotentialUserinfoName(String potentialUserinfoName) {
		this.potentialUserinfoName = potentialUserinfoName;
	}

	public String getPotentialMergeUcode() {
		return potentialMergeUcode;
	}

	public void setPotentialMergeUcode(String potentialMergeUcode) {
		this.potentialMergeUcode = potentialMergeUcode;
	}

	public String getPotentialMergeUname() {
		return potentialMergeUname;
	}

	public void setPotentialMergeUname(String potentialMergeUname) {
		this.potentialMergeUname = potentialMergeUname;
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

	public Integer getPotentialFeeAction() {
		return potentialFeeAction;
	}

	public void setPotentialFeeAction(Integer potentialFeeAction) {
		this.potentialFeeAction = potentialFeeAction;
	}

	public Integer getPotentialFeeType() {
		return potentialFeeType;
	}

	public void setPotentialFeeType(Integer potentialFeeType) {
		this.potentialFeeType = potentialFeeType;
	}

	public Integer getPotentialFeeAvstatus() {
		return potentialFeeAvstatus;
	}

	public void setPotentialFeeAvstatus(Integer potentialFeeAvstatus) {
		this.potentialFeeAvstatus = potentialFeeAvstatus;
	}

	public Integer getPotentialFeeMethod() {
		return potentialFeeMethod;
	}

	public void setPotentialFeeMethod(Integer potentialFeeMethod) {
		this.potentialFeeMethod = potentialFeeMethod;
	}

	public String getPotentialFeeFlowNo() {
		return potentialFeeFlowNo;
	}

	public void setPotentialFeeFlowNo(String potentialFeeFlowNo) {
		this.potentialFeeFlowNo = potentialFeeFlowNo;
	}

	public String getPotentialFeeAccount() {
		return potentialFeeAccount;
	}

	public void setPotentialFeeAccount(String potentialFeeAccount) {
		this.potentialFeeAccount = potentialFeeAccount;
	}

	public String getPotentialFeeNo() {
		return potentialFeeNo;
	}

	public void setPotentialFeeNo(String potentialFeeNo) {
		this.potentialFeeNo = potentialFeeNo;
	}

	/**
	 * Returns the stored reference; BigDecimal is immutable, so callers cannot change the amount
	 * through it.
	 */
	public BigDecimal getPotentialFeeAmt() {
		return potentialFeeAmt;
	}

	public void setPotentialFeeAmt(BigDecimal potentialFeeAmt) {
		this.potentialFeeAmt = potentialFeeAmt;
	}

	public BigDecimal getPotentialFeeRealamt() {
		return potentialFeeRealamt;
	}

	public void setPotentialFeeRealamt(BigDecimal potentialFeeRealamt) {
		this.potentialFeeRealamt = potentialFeeRealamt;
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

	/**
	 * May be null when never set, so callers must check before unboxing.
	 */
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
	 * Stores the given Date without copying; a later change to that Date by the caller shows up
	 * here.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
