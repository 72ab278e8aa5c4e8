/*
 * Carries the input describing one promotion: promotion, tenant and channel codes, pbCode,
 * discount type, amount and range, coupon batch, the member it names, and begin and end times. All
 * twenty-five fields are nullable and set independently, so no combination is enforced; an end
 * time before the begin time, or a discount amount without a discount type, is stored without
 * complaint.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import java.util.Date;

import java.math.BigDecimal;

public class PmPromotionInDomain {
	/**
	 * promotionOcode and promotionCode are separate fields; setting one leaves the other
	 * untouched.
	 */
	private String promotionOcode;
	/**
	 * promotionFrequency, sendtype, couponOnceOdate and targetType are boxed Integers, so each may
	 * be null, and unboxing a null one into int throws NullPointerException.
	 */
	private Integer promotionFrequency;
	private String promotionCode;
	private String tenantCode;
	private String pbCode;
	private Integer sendtype;
	private String discType;
	/**
	 * discAmount is a BigDecimal kept exact. Compare amounts with compareTo, since equals also
	 * compares scale and reports 1.5 and 1.50 as different.
	 */
	private BigDecimal discAmount;
	private String promotionDis;
	private String channelCode;
	private String promotionName;
	private String couponBatch;
	private String memberCode;
	private String memberName;
	/**
	 * promotionBegintime and promotionEndtime are Date objects held by reference, so mutating one
	 * returned by a getter shifts the stored promotion window.
	 */
	private Date promotionBegintime;
	private Integer couponOnceOdate;
	private Date promotionEndtime;
	/**
	 * goodsClass and rangeType are free-form Strings; no fixed set of values is enforced on set.
	 */
	private String goodsClass;
	private String rangeType;
	private String promotionOrgin;
	private String discName;
	/**
	 * discStart and discEnd are Strings, unlike the Date window above, so nothing parses or orders
	 * them here.
	 */
	private String discStart;
	private String channelName;
	private String discEnd;
	private Integer targetType;

	public String getPromotionOcode() {
		return promotionOcode;
	}

	public void setPromotionOcode(String promotionOcode) {
		this.promotionOcode = promotionOcode;
	}

	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public Integer getSendtype() {
		return sendtype;
	}

	public void setSendtype(Integer sendtype) {
		this.sendtype = sendtype;
	}

	public String getDiscType() {
		return discType;
	}

	public void setDiscType(String discType) {
		this.discType = discType;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public String getPromotionDis() {
		return promotionDis;
	}

	public void setPromotionDis(String promotionDis) {
		this.promotionDis = promotionDis;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getCouponBatch() {
		return couponBatch;
	}

	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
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

	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public Integer getCouponOnceOdate() {
		return couponOnceOdate;
	}

	public void setCouponOnceOdate(Integer couponOnceOdate) {
		this.couponOnceOdate = couponOnceOdate;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getRangeType() {
		return rangeType;
	}

	public void setRangeType(String rangeType) {
		this.rangeType = rangeType;
	}

	public String getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(String promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public String getDiscStart() {
		return discStart;
	}

	public void setDiscStart(String discStart) {
		this.discStart = discStart;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(String discEnd) {
		this.discEnd = discEnd;
	}

	public Integer getTargetType() {
		return targetType;
	}

	public void setTargetType(Integer targetType) {
		this.targetType = targetType;
	}
}
