/*
 * Represents one coupon held by a buyer: the buyer and the seller, the promotion it came from, its
 * usage limits and remaining uses, its start and end dates, the discount type and amounts, and a
 * tenant code. Each field has a plain getter and setter with no validation and no derived values.
 * Date order, remaining-use bounds and agreement between the amounts therefore depend on whoever
 * fills the object.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MidUserCoupontDomain extends BaseDomain implements Serializable{
	/**
	 * Unlike the two points classes, the id here carries a ColumnName label too, so every field in
	 * this class is labelled.
	 */
	@ColumnName("主键")
	private Integer usercouponId;
	@ColumnName("用户优惠券编号")
	private String usercouponCode;
	@ColumnName("营销编号")
	private String promotionCode;
	@ColumnName("优惠券名")
	private String promotionName;
	@ColumnName("营销名字")
	private String pbName;
	/**
	 * The B-suffixed pair identifies the buyer, while memberCode and memberName below identify the
	 * seller.
	 */
	@ColumnName("用户CODE(买家)")
	private String memberBcode;
	@ColumnName("用户名称(买家)")
	private String memberBname;
	@ColumnName("商家CODE")
	private String memberCode;
	@ColumnName("商家名称")
	private String memberName;
	/**
	 * Both limit counts are Strings while couponOddamount is an Integer, so comparing them needs
	 * parsing; as text, "10" sorts before "9".
	 */
	@ColumnName("总的使用次数")
	private String discNums;
	@ColumnName("每个用户可以使用次数")
	private String discUsenums;
	@ColumnName("优惠券剩余次数")
	private Integer couponOddamount;
	@ColumnName("优惠券开始")
	private Date couponStart;
	@ColumnName("优惠券结束")
	private Date couponEnd;
	/**
	 * Per the label, 0 is fixed price, 1 discount, 2 cashback, 3 cash off, 4 free shipping, 5
	 * gift, 6 points, 7 random cashback and 8 coupon; the Integer is stored without checking that
	 * range.
	 */
	@ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
	private Integer discType;
	@ColumnName("优惠说明")
	private String discName;
	/**
	 * discAmount and couponAmount are separate BigDecimals that no code here relates; compareTo
	 * treats 5.0 and 5.00 as equal, where equals does not.
	 */
	@ColumnName("优惠数目")
	private BigDecimal discAmount;
	@ColumnName("优惠券金额")
	private BigDecimal couponAmount;
	@ColumnName("租户CODE")
	private String tenantCode;

	public Integer getUsercouponId() {
		return usercouponId;
	}

	public void setUsercouponId(Integer usercouponId) {
		this.usercouponId = usercouponId;
	}

	public String getUsercouponCode() {
		return usercouponCode;
	}

	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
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

	public String getDiscNums() {
		return discNums;
	}

	public void setDiscNums(String discNums) {
		this.discNums = discNums;
	}

	public String getDiscUsenums() {
		return discUsenums;
	}

	public void setDiscUsenums(String discUsenums) {
		this.discUsenums = discUsenums;
	}

	public Integer getCouponOddamount() {
		return couponOddamount;
	}

	public void setCouponOddamount(Integer couponOddamount) {
		this.couponOddamount = couponOddamount;
	}

	/**
	 * Returns the stored Date reference, so changing it through the result also moves this
	 * coupon's start; getCouponEnd behaves the same way.
	 */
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

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
