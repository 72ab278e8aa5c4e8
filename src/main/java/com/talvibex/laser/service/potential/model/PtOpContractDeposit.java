/*
 * Holds one deposit record as plain mutable state: a flat set of private fields, each read by a
 * getter and replaced by a setter, with no validation, defaults or derived values. Nothing ties
 * the five BigDecimal amounts together, so any arithmetic relation among them has to be kept by
 * the code that fills the object, not here. Every field is a reference type, so a fresh instance
 * has every value null until a setter runs. Implementing Serializable lets an instance be written
 * out and read back as a whole, field by field.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtOpContractDeposit row (table pt_op_contract_deposit). */
public class PtOpContractDeposit implements Serializable {

	/**
	 * Declared explicitly so the serialized form does not depend on a computed value; while it
	 * stays 1, a stream written before fields were added or removed still deserializes, with new
	 * fields left null and dropped ones ignored. Change it only to make old streams fail on
	 * purpose.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so a record can carry null here; unboxing it into an int before a value is
	 * set throws NullPointerException.
	 */
	private Integer opcontractDpId;
	private String opcontractDpCode;
	/**
	 * Plain Integer code: this class defines no allowed values and the setter accepts any number,
	 * including null, so range checks belong to callers.
	 */
	private Integer approvalStatus;
	private String opcontractCode;
	private Integer opcontractDpType;
	private Integer opcontractPayType;
	private Integer userinfoStage;
	private Integer userinfoType;
	/**
	 * Paired code and name fields, such as this one and userinfoName, are set independently;
	 * nothing keeps a name in step with its code, so change both together.
	 */
	private String userinfoCode;
	private String userinfoName;
	private String potentialMergeUcode;
	private String potentialMergeUname;
	/**
	 * Amounts are BigDecimal, which is immutable, so handing the same instance to several records
	 * cannot change any of them; compare amounts with compareTo rather than equals, because equals
	 * also checks scale and treats 2.0 and 2.00 as different.
	 */
	private BigDecimal opcontractDpBalance;
	private BigDecimal opcontractDpAmount;
	private BigDecimal opcontractDpSupplementamount;
	private BigDecimal opcontractDpRealamount;
	private BigDecimal opcontractDpRefundamount;
	private String opcontractDpAmountqr;
	private String opcontractDpUniquecode;
	private String opcontractDpOpeningbank;
	private String opcontractDpBankcard;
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
	 * Integer state code with no meaning fixed in this class; any value, including null, passes
	 * through untouched.
	 */
	private Integer dataState;
	/**
	 * Date objects are mutable and the getter and setter pass the same instance in and out without
	 * copying, so altering a Date after setting it, or the one a getter returned, changes this
	 * record's timestamp too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getOpcontractDpId() {
		return opcontractDpId;
	}

	public void setOpcontractDpId(Integer opcontractDpId) {
		this.opcontractDpId = opcontractDpId;
	}

	public String getOpcontractDpCode() {
		return opcontractDpCode;
	}

	public void setOpcontractDpCode(String opcontractDpCode) {
		this.opcontractDpCode = opcontractDpCode;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
	}

	public Integer getOpcontractDpType() {
		return opcontractDpType;
	}

	public void setOpcontractDpType(Integer opcontractDpType) {
		this.opcontractDpType = opcontractDpType;
	}

	public Integer getOpcontractPayType() {
		return opcontractPayType;
	}

	public void setOpcontractPayType(Integer opcontractPayType) {
		this.opcontractPayType = opcontractPayType;
	}

	public Integer getUserinfoStage() {
		return userinfoStage;
	}

	public void setUserinfoStage(Integer userinfoStage) {
		this.userinfoStage = userinfoStage;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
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

	public BigDecimal getOpcontractDpBalance() {
		return opcontractDpBalance;
	}

	public void setOpcontractDpBalance(BigDecimal opcontractDpBalance) {
		this.opcontractDpBalance = opcontractDpBalance;
	}

	/**
	 * Returns whatever was last set, possibly null; calling add on a null amount, or passing a
	 * null amount to add, throws NullPointerException, so check before arithmetic.
	 */
	public BigDecimal getOpcontractDpAmount() {
		return opcontractDpAmount;
	}

	public void setOpcontractDpAmount(BigDecimal opcontractDpAmount) {
		this.opcontractDpAmount = opcontractDpAmount;
	}

	public BigDecimal getOpcontractDpSupplementamount() {
		return opcontractDpSupplementamount;
	}

	public void setOpcontractDpSupplementamount(BigDecimal opcontractDpSupplementamount) {
		this.opcontractDpSupplementamount = opcontractDpSupplementamount;
	}

	public BigDecimal getOpcontractDpRealamount() {
		return opcontractDpRealamount;
	}

	public void setOpcontractDpRealamount(BigDecimal opcontractDpRealamount) {
		this.opcontractDpRealamount = opcontractDpRealamount;
	}

	public BigDecimal getOpcontractDpRefundamount() {
		return opcontractDpRefundamount;
	}

	public void setOpcontractDpRefundamount(BigDecimal opcontractDpRefundamount) {
		this.opcontractDpRefundamount = opcontractDpRefundamount;
	}

	public String getOpcontractDpAmountqr() {
		return opcontractDpAmountqr;
	}

	public void setOpcontractDpAmountqr(String opcontractDpAmountqr) {
		this.opcontractDpAmountqr = opcontractDpAmountqr;
	}

	public String getOpcontractDpUniquecode() {
		return opcontractDpUniquecode;
	}

	public void setOpcontractDpUniquecode(String opcontractDpUniquecode) {
		this.opcontractDpUniquecode = opcontractDpUniquecode;
	}

	public String getOpcontractDpOpeningbank() {
		return opcontractDpOpeningbank;
	}

	public void setOpcontractDpOpeningbank(String opcontractDpOpeningbank) {
		this.opcontractDpOpeningbank = opcontractDpOpeningbank;
	}

	public String getOpcontractDpBankcard() {
		return opcontractDpBankcard;
	}

	public void setOpcontractDpBankcard(String opcontractDpBankcard) {
		this.opcontractDpBankcard = opcontractDpBankcard;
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

	/**
	 * Free text stored exactly as given; no trimming or length check happens here.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
