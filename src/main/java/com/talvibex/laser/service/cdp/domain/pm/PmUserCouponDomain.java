/*
 * Describes one coupon held by a member: coupon number, type, validity window and amount, the
 * promotion and its discount details, the channel, the member's codes and names, and the user
 * fields. Fields fall in two declaration groups, each followed by its accessors. Every field is
 * nullable and set independently, with no check that values agree.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import java.util.Date;
import java.math.BigDecimal;

public class PmUserCouponDomain {
	/**
	 * memberBcode, memberCode, memberName and memberBname are four separate fields, and setting
	 * one never fills another. A reader needing a member identifier has to use the one its source
	 * actually set.
	 */
	private String memberBcode;
	private String promotionCode;
	private String tenantCode;
	private String pbLogo;
	private String pbName;
	private String couponNo;
	/**
	 * couponType is a boxed Integer, so it can be null, and unboxing it into int then throws
	 * NullPointerException.
	 */
	private Integer couponType;
	/**
	 * couponStart and couponEnd are Dates held by reference and never compared here, so an end
	 * before the start is stored as given. Mutating a returned Date changes this coupon.
	 */
	private Date couponStart;
	private Date couponEnd;
	/**
	 * couponAmount and discAmount are separate BigDecimals, and neither is derived from the other.
	 * On either one, equals treats 2.0 and 2.00 as different while compareTo treats them as equal.
	 */
	private BigDecimal couponAmount;
	private String channelCode;
	private String channelName;
	private String memberName;
	private String memberCode;
	private String proappCode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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

	public String getPbLogo() {
		return pbLogo;
	}

	public void setPbLogo(String pbLogo) {
		this.pbLogo = pbLogo;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public Integer getCouponType() {
		return couponType;
	}

	public void setCouponType(Integer couponType) {
		this.couponType = couponType;
	}

	public Date getCouponStart() {
		return couponStart;
	}

	public void setCouponStart(Date couponStart) {
		this.couponStart = couponStart;
	}

	public Date getCouponEnd() {
		return couponEnd;
	}

	public void setCouponEnd(Date couponEnd) {
		this.couponEnd = couponEnd;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
	private String discType;
	/**
	 * promotionDis and promotionDisstr are independent Strings; setting one does not update the
	 * other.
	 */
	private String promotionDis;
	private String promotionDisstr;
	private String pbCode;
	private String promotionName;
	private String couponBatch;
	private BigDecimal discAmount;
	private String goodsClass;
	private String promotionRemark;
	private String rangeType;
	private String promotionOrgin;
	private String discName;
	/**
	 * discStart and discEnd are Strings, unlike couponStart and couponEnd, so no parsing or
	 * ordering applies to them here.
	 */
	private String discStart;
	private String discEnd;
	/**
	 * usercouponOrgin and promotionOrgin are separate fields and may hold different values for the
	 * same coupon.
	 */
	private String usercouponOrgin;
	private String memberBname;
	/**
	 * userCode and userName are stored apart from the member fields above and are never checked
	 * against them.
	 */
	private String userCode;
	private String userName;

	public String getDiscType() {
		return discType;
	}

	public void setDiscType(String discType) {
		this.discType = discType;
	}

	public String getPromotionDis() {
		return promotionDis;
	}

	public void setPromotionDis(String promotionDis) {
		this.promotionDis = promotionDis;
	}

	public String getPromotionDisstr() {
		return promotionDisstr;
	}

	public void setPromotionDisstr(String promotionDisstr) {
		this.promotionDisstr = promotionDisstr;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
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

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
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

	public String getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(String discEnd) {
		this.discEnd = discEnd;
	}

	public String getUsercouponOrgin() {
		return usercouponOrgin;
	}

	public void setUsercouponOrgin(String usercouponOrgin) {
		this.usercouponOrgin = usercouponOrgin;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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
}
