/*
 * Mutable bean for one contract row: identity and name, approval and contract statuses, several
 * type codes, the parties, a group of deposit amounts and dates, bank and payment strings, the
 * contract period, and the shared owner and tenant fields plus an audit time. Every field starts
 * null and is exposed through plain getters and setters that neither validate nor derive anything,
 * so related amounts such as the balance agree only if callers set them so. All field types are
 * Serializable, so the whole object serializes under its fixed version id. Equality is Object
 * identity.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtOpContract row (table pt_op_contract). */
public class PtOpContract implements Serializable {

	/**
	 * Kept at 1L so serialized contracts still load after fields change, with any new field read
	 * back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed so an unsaved contract holds null; unboxing a null id to int throws
	 * NullPointerException.
	 */
	private Integer opcontractId;
	private String opcontractCode;
	private String opcontractName;
	/**
	 * approvalStatus and opcontractStatus are separate Integers; setting one never changes the
	 * other, and no valid values are defined in this code.
	 */
	private Integer approvalStatus;
	private Integer opcontractStatus;
	/**
	 * The type, sign type, channel type and nature codes are free Integers; nothing here rejects a
	 * code outside any enum range, such as -1.
	 */
	private Integer opcontractType;
	private Integer opcontractSignType;
	private Integer opcontractChannelType;
	private Integer opcontractNature;
	private String opcontractFirstpartyName;
	/**
	 * Another unchecked Integer code; the setter takes any value, null included.
	 */
	private Integer userinfoType;
	/**
	 * userinfo, potentialMerge and thirdUserinfo each keep a code and a name in separate fields,
	 * so a code can change without its name.
	 */
	private String userinfoCode;
	private String userinfoName;
	/**
	 * Both merge fields are free Strings set independently; the class does not resolve the code to
	 * a name.
	 */
	private String potentialMergeUcode;
	private String potentialMergeUname;
	private String thirdUserinfoCode;
	private String thirdUserinfoName;
	/**
	 * Money values are BigDecimal and may be null; compare with compareTo, since equals also
	 * compares scale and sees 100.0 and 100.00 as unequal.
	 */
	private BigDecimal opcontractDeliveryamout;
	private BigDecimal opcontractDpAmount;
	/**
	 * Like the other deposit dates, this has no order check against the contract dates.
	 */
	private Date opcontractDpPaymenttime;
	private BigDecimal opcontractDpReceiveamount;
	private BigDecimal opcontractDpRealamount;
	/**
	 * Stored as given; no getter computes it from the received, real, refund or supplement
	 * amounts, so it changes only through its setter.
	 */
	private BigDecimal opcontractDpBalance;
	private BigDecimal opcontractDpSupplementamount;
	private Date opcontractDpApplyRefundtime;
	/**
	 * The applied refund amount and time are separate from the actual refund amount and time
	 * below; setting one pair leaves the other untouched.
	 */
	private BigDecimal opcontractDpApplyRefundamount;
	private Date opcontractDpRefundtime;
	private BigDecimal opcontractDpRefundamount;
	/**
	 * A plain String with no format or length check here.
	 */
	private String opcontractDpAmountqr;
	private String opcontractDpUniquecode;
	private String opcontractDpOpeningbank;
	/**
	 * Kept as a String, so leading zeros survive; the class applies no format check.
	 */
	private String opcontractDpBankcard;
	/**
	 * Boxed Integer with no range check; it is not derived from the signing or life dates.
	 */
	private Integer opcontractYear;
	private String opcontractBelongRegion;
	private String opcontractBelongProvince;
	/**
	 * No check keeps opcontractLifeStart before opcontractLifeEnd, and opcontractStopTime is
	 * stored independently of both.
	 */
	private Date opcontractLifeStart;
	private Date opcontractLifeEnd;
	private Date opcontractStopTime;
	/**
	 * Dates are mutable and stored by reference, so changing the passed Date later also changes
	 * the value the getter returns.
	 */
	private Date opcontractSigningTime;
	private String opcontractRemark;
	/**
	 * From channelCode to memo the fields repeat those of the other model classes, with auditTime
	 * added only here.
	 */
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
	 * Not set when approvalStatus changes; the two are written by separate setters.
	 */
	private Date auditTime;
	private Integer dataState;
	/**
	 * No timestamp is filled in by this class; gmtCreate and gmtModified stay null until set.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getOpcontractId() {
		return opcontractId;
	}

	public void setOpcontractId(Integer opcontractId) {
		this.opcontractId = opcontractId;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
	}

	public String getOpcontractName() {
		return opcontractName;
	}

	public void setOpcontractName(String opcontractName) {
		this.opcontractName = opcontractName;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		// Any Integer, null included, is stored; the setter does not look at the previous status.
		this.approvalStatus = approvalStatus;
	}

	public Integer getOpcontractStatus() {
		return opcontractStatus;
	}

	public void setOpcontractStatus(Integer opcontractStatus) {
		this.opcontractStatus = opcontractStatus;
	}

	public Integer getOpcontractType() {
		return opcontractType;
	}

	public void setOpcontractType(Integer opcontractType) {
		this.opcontractType = opcontractType;
	}

	public Integer getOpcontractSignType() {
		return opcontractSignType;
	}

	public void setOpcontractSignType(Integer opcontractSignType) {
		this.opcontractSignType = opcontractSignType;
	}

	public Integer getOpcontractChannelType() {
		return opcontractChannelType;
	}

	public void setOpcontractChannelType(Integer opcontractChannelType) {
		this.opcontractChannelType = opcontractChannelType;
	}

	public Integer getOpcontractNature() {
		return opcontractNature;
	}

	public void setOpcontractNature(Integer opcontractNature) {
		this.opcontractNature = opcontractNature;
	}

	public String getOpcontractFirstpartyName() {
		return opcontractFirstpartyName;
	}

	public void setOpcontractFirstpartyName(String opcontractFirstpartyName) {
		this.opcontractFirstpartyName = opcontractFirstpartyName;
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

	public String getThirdUserinfoCode() {
		return thirdUserinfoCode;
	}

	public void setThirdUserinfoCode(String thirdUserinfoCode) {
		this.thirdUserinfoCode = thirdUserinfoCode;
	}

	public String getThirdUserinfoName() {
		return thirdUserinfoName;
	}

	public void setThirdUserinfoName(String thirdUserinfoName) {
		this.thirdUserinfoName = thirdUserinfoName;
	}

	public BigDecimal getOpcontractDeliveryamout() {
		return opcontractDeliveryamout;
	}

	/**
	 * Takes the value as is; negative or null amounts are not rejected.
	 */
	public void setOpcontractDeliveryamout(BigDecimal opcontractDeliveryamout) {
		this.opcontractDeliveryamout = opcontractDeliveryamout;
	}

	public BigDecimal getOpcontractDpAmount() {
		return opcontractDpAmount;
	}

	public void setOpcontractDpAmount(BigDecimal opcontractDpAmount) {
		this.opcontractDpAmount = opcontractDpAmount;
	}

	public Date getOpcontractDpPaymenttime() {
		return opcontractDpPaymenttime;
	}

	public void setOpcontractDpPaymenttime(Date opcontractDpPaymenttime) {
		this.opcontractDpPaymenttime = opcontractDpPaymenttime;
	}

	public BigDecimal getOpcontractDpReceiveamount() {
		return opcontractDpReceiveamount;
	}

	public void setOpcontractDpReceiveamount(BigDecimal opcontractDpReceiveamount) {
		this.opcontractDpReceiveamount = opcontractDpReceiveamount;
	}

	public BigDecimal getOpcontractDpRealamount() {
		return opcontractDpRealamount;
	}

	public void setOpcontractDpRealamount(BigDecimal opcontractDpRealamount) {
		this.opcontractDpRealamount = opcontractDpRealamount;
	}

	public BigDecimal getOpcontractDpBalance() {
		return opcontractDpBalance;
	}

	/**
	 * Overwrites the balance directly; no other setter touches it.
	 */
	public void setOpcontractDpBalance(BigDecimal opcontractDpBalance) {
		this.opcontractDpBalance = opcontractDpBalance;
	}

	public BigDecimal getOpcontractDpSupplementamount() {
		return opcontractDpSupplementamount;
	}

	public void setOpcontractDpSupplementamount(BigDecimal opcontractDpSupplementamount) {
		this.opcontractDpSupplementamount = opcontractDpSupplementamount;
	}

	public Date getOpcontractDpApplyRefundtime() {
		return opcontractDpApplyRefundtime;
	}

	public void setOpcontractDpApplyRefundtime(Date opcontractDpApplyRefundtime) {
		this.opcontractDpApplyRefundtime = opcontractDpApplyRefundtime;
	}

	public BigDecimal getOpcontractDpApplyRefundamount() {
		return opcontractDpApplyRefundamount;
	}

	public void setOpcontractDpApplyRefundamount(BigDecimal opcontractDpApplyRefundamount) {
		this.opcontractDpApplyRefundamount = opcontractDpApplyRefundamount;
	}

	public Date getOpcontractDpRefundtime() {
		return opcontractDpRefundtime;
	}

	public void setOpcontractDpRefundtime(Date opcontractDpRefundtime) {
		this.opcontractDpRefundtime = opcontractDpRefundtime;
	}

	public BigDecimal getOpcontractDpRefundamount() {
		return opcontractDpRefundamount;
	}

	public void setOpcontractDpRefundamount(BigDecimal opcontractDpRefundamount) {
		// Accepts any BigDecimal; it is not checked against opcontractDpApplyRefundamount or the
		// amount received.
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

	public Integer getOpcontractYear() {
		return opcontractYear;
	}

	public void setOpcontractYear(Integer opcontractYear) {
		this.opcontractYear = opcontractYear;
	}

	public String getOpcontractBelongRegion() {
		return opcontractBelongRegion;
	}

	/**
	 * Region and province are independent Strings; nothing checks that the province belongs to the
	 * region.
	 */
	public void setOpcontractBelongRegion(String opcontractBelongRegion) {
		this.opcontractBelongRegion = opcontractBelongRegion;
	}

	public String getOpcontractBelongProvince() {
		return opcontractBelongProvince;
	}

	public void setOpcontractBelongProvince(String opcontractBelongProvince) {
		this.opcontractBelongProvince = opcontractBelongProvince;
	}

	public Date getOpcontractLifeStart() {
		return opcontractLifeStart;
	}

	public void setOpcontractLifeStart(Date opcontractLifeStart) {
		this.opcontractLifeStart = opcontractLifeStart;
	}

	public Date getOpcontractLifeEnd() {
		return opcontractLifeEnd;
	}

	public void setOpcontractLifeEnd(Date opcontractLifeEnd) {
		// Accepts any Date, including one earlier than opcontractLifeStart.
		this.opcontractLifeEnd = opcontractLifeEnd;
	}

	public Date getOpcontractStopTime() {
		return opcontractStopTime;
	}

	public void setOpcontractStopTime(Date opcontractStopTime) {
		this.opcontractStopTime = opcontractStopTime;
	}

	public Date getOpcontractSigningTime() {
		return opcontractSigningTime;
	}

	public void setOpcontractSigningTime(Date opcontractSigningTime) {
		this.opcontractSigningTime = opcontractSigningTime;
	}

	public String getOpcontractRemark() {
		return opcontractRemark;
	}

	public void setOpcontractRemark(String opcontractRemark) {
		this.opcontractRemark = opcontractRemark;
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

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		// Stores the Date reference and leaves approvalStatus and the other status fields as they
		// are.
		this.auditTime = auditTime;
	}

	public Integer getDataState() {
		// Returns the boxed Integer; comparing it with == to an int unboxes it and throws on null.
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
