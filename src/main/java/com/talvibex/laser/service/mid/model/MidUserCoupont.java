/*
 * Holds twenty-three values for one user coupon record as a serializable bean. These cover coupon
 * and promotion identity, two member code and name pairs, the discNums and discUsenums strings, a
 * start and end Date, a discount type, name and amount, and a coupon amount. Accessors are
 * independent, so nothing here checks that couponStart is before couponEnd, relates discUsenums to
 * discNums, or limits the amounts.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidUserCoupont: the properties its callers get and set.
 */
public class MidUserCoupont implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer usercouponId;
	private String usercouponCode;
	private String promotionCode;
	private String promotionName;
	private String pbName;
	/**
	 * memberBcode and memberBname are kept apart from memberCode and memberName, and setting one
	 * pair never changes the other.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	/**
	 * discNums and discUsenums are Strings rather than numbers, so any arithmetic on them needs
	 * parsing and must handle null or non-numeric text.
	 */
	private String discNums;
	private String discUsenums;
	/**
	 * couponOddamount is an Integer while discAmount and couponAmount are BigDecimal, so mixing
	 * them needs an explicit conversion such as BigDecimal.valueOf.
	 */
	private Integer couponOddamount;
	/**
	 * couponStart and couponEnd are mutable Dates stored by reference, so a caller that changes an
	 * object it passed in also shifts this coupon's dates.
	 */
	private Date couponStart;
	private Date couponEnd;
	/**
	 * Integer type code; null means unset, and no allowed values are defined in this class.
	 */
	private Integer discType;
	private String discName;
	/**
	 * Compare BigDecimal amounts with compareTo, since equals also compares scale: 2.0 and 2.00
	 * are not equal under equals.
	 */
	private BigDecimal discAmount;
	private BigDecimal couponAmount;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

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
