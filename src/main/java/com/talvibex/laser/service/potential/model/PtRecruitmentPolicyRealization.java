/*
 * Carries one realization record tied to a recruitment policy as a mutable serializable bean.
 * Every field has a getter and a setter that pass the value through untouched, and all fields
 * start as null. The policy is referenced only by copied code and name strings, not by a
 * PtRecruitmentPolicy object, so nothing keeps those two values in step with the policy record.
 * Money amounts use BigDecimal, while codes, names and the attachment address are plain strings.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtRecruitmentPolicyRealization row (table pt_recruitment_policy_realization). */
public class PtRecruitmentPolicyRealization implements Serializable {

	/**
	 * Fixed at 1L. While it stays the same, a stream written with fewer or more fields still
	 * deserializes, with absent fields left null. Changing it makes every older stream fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer recruitmentPrId;
	private String recruitmentPrCode;
	/**
	 * Null until set. This bean accepts any Integer here and enforces no order of transitions
	 * between approval values.
	 */
	private Integer approvalStatus;
	/**
	 * A copy of the policy's code, set independently of the name below. Renaming a policy
	 * elsewhere does not update realizations already holding the old name.
	 */
	private String recruitmentPolicyCode;
	private String recruitmentPolicyName;
	private String userinfoCode;
	private String userinfoName;
	private String storeCode;
	private String storeDecorationAcceptanceCode;
	private String storeName;
	private String potentialFeeCode;
	/**
	 * The amounts are BigDecimal, so decimal values keep their exact scale. Compare them with
	 * compareTo rather than equals: new BigDecimal("1.50").equals(new BigDecimal("1.5")) is false,
	 * while compareTo returns 0.
	 */
	private BigDecimal potentialFeeAmt;
	private BigDecimal giftSubsidyAmount;
	/**
	 * An Integer code whose values this class does not interpret. Unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer subsidyForm;
	private BigDecimal subsidyAmount;
	/**
	 * Nothing in this class ties the coupon code and name to subsidyForm or subsidyAmount. A
	 * record can carry any combination of them, including none.
	 */
	private String subsidyCouponCode;
	private String subsidyCouponName;
	private String attachmentUrl;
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
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getRecruitmentPrId() {
		return recruitmentPrId;
	}

	public void setRecruitmentPrId(Integer recruitmentPrId) {
		this.recruitmentPrId = recruitmentPrId;
	}

	public String getRecruitmentPrCode() {
		return recruitmentPrCode;
	}

	public void setRecruitmentPrCode(String recruitmentPrCode) {
		this.recruitmentPrCode = recruitmentPrCode;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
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

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getStoreDecorationAcceptanceCode() {
		return storeDecorationAcceptanceCode;
	}

	public void setStoreDecorationAcceptanceCode(String storeDecorationAcceptanceCode) {
		this.storeDecorationAcceptanceCode = storeDecorationAcceptanceCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getPotentialFeeCode() {
		return potentialFeeCode;
	}

	public void setPotentialFeeCode(String potentialFeeCode) {
		this.potentialFeeCode = potentialFeeCode;
	}

	/**
	 * BigDecimal is immutable, so callers cannot change the stored amount in place. Adding to it
	 * yields a new object, which must be passed back through the setter to change this record.
	 */
	public BigDecimal getPotentialFeeAmt() {
		return potentialFeeAmt;
	}

	public void setPotentialFeeAmt(BigDecimal potentialFeeAmt) {
		this.potentialFeeAmt = potentialFeeAmt;
	}

	public BigDecimal getGiftSubsidyAmount() {
		return giftSubsidyAmount;
	}

	public void setGiftSubsidyAmount(BigDecimal giftSubsidyAmount) {
		this.giftSubsidyAmount = giftSubsidyAmount;
	}

	public Integer getSubsidyForm() {
		return subsidyForm;
	}

	public void setSubsidyForm(Integer subsidyForm) {
		this.subsidyForm = subsidyForm;
	}

	public BigDecimal getSubsidyAmount() {
		return subsidyAmount;
	}

	public void setSubsidyAmount(BigDecimal subsidyAmount) {
		this.subsidyAmount = subsidyAmount;
	}

	public String getSubsidyCouponCode() {
		return subsidyCouponCode;
	}

	public void setSubsidyCouponCode(String subsidyCouponCode) {
		this.subsidyCouponCode = subsidyCouponCode;
	}

	public String getSubsidyCouponName() {
		return subsidyCouponName;
	}

	public void setSubsidyCouponName(String subsidyCouponName) {
		this.subsidyCouponName = subsidyCouponName;
	}

	public String getAttachmentUrl() {
		return attachmentUrl;
	}

	public void setAttachmentUrl(String attachmentUrl) {
		this.attachmentUrl = attachmentUrl;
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

	/**
	 * Hands back the stored Date object itself. Because Date is mutable, calling setTime on the
	 * result changes this record's creation time as well.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Neither timestamp is stamped by this class. Both stay null until a caller sets them.
	 */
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
