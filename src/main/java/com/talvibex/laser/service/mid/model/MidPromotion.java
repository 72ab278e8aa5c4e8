/*
 * Holds one MidPromotion record as a mutable JavaBean with 31 instance fields, each read and
 * written through a plain getter and setter pair with no logic in between. Every field starts
 * null, nothing is validated, and no field is derived from another. Equality is Object identity
 * because equals and hashCode are inherited. promotionCode and tenantCode have the same name and
 * String type as fields in MidPromotionDiscountlist and MidPromotionRangelist, and couponOnceNums
 * has the same name and Integer type as in MidPromotionRangelist, so those values can be copied
 * across directly.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidPromotion: the properties its callers get and set.
 */
public class MidPromotion implements Serializable {

	/**
	 * Fixed at 1 for Java serialization. Added fields stay compatible with older serialized data;
	 * removed fields or changed types do not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, null until set. Unboxing it before then throws NullPointerException.
	 */
	private Integer promotionId;
	private String promotionCode;
	private String promotionName;
	private String pbName;
	private String promotionInType;
	/**
	 * The four Date fields are independent. No check compares promotionBegintime with
	 * promotionEndtime, or receiveStart with receiveEnd, so any ordering, including an end before
	 * a begin, is stored as given.
	 */
	private Date promotionBegintime;
	private Date promotionEndtime;
	private Date receiveStart;
	private Date receiveEnd;
	/**
	 * rangeType and targetType are boxed Integers with no allowed set enforced here. Any integer
	 * or null is accepted.
	 */
	private Integer rangeType;
	private Integer targetType;
	private String tenantCode;
	/**
	 * couponOnceNums and couponOnceNumd are separate Integer fields. An expression such as
	 * getCouponOnceNums() + 1 unboxes the value and throws NullPointerException while the field is
	 * still null.
	 */
	private Integer couponOnceNums;
	private Integer couponOnceNumd;
	/**
	 * promotionMem, promotionSup, promotionDis and promotionTer are four unrelated Integer fields.
	 * Setting one has no effect on the others.
	 */
	private Integer promotionMem;
	private Integer promotionSup;
	private Integer promotionDis;
	private Integer promotionTer;
	private String memberCode;
	private String memberName;
	/**
	 * BigDecimal, so an exact decimal amount is kept. Compare it with compareTo, because equals
	 * reports 10.0 and 10.00 as different.
	 */
	private BigDecimal discAmount;
	private String promotionGrant;
	private String promotionUse;
	/**
	 * Another Date stored by reference, independent of the begin, end and receive dates.
	 */
	private Date promotionAudate;
	private String promotionUex;
	private String promotionUcode;
	private String promotionUname;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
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

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	/**
	 * Returns the stored Date object itself. Calling setTime on the result changes this
	 * promotion's promotionBegintime.
	 */
	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	/**
	 * Keeps the caller's Date reference. Later changes to that object by the caller show through
	 * getPromotionBegintime.
	 */
	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public Date getReceiveStart() {
		return receiveStart;
	}

	public void setReceiveStart(Date receiveStart) {
		this.receiveStart = receiveStart;
	}

	public Date getReceiveEnd() {
		return receiveEnd;
	}

	public void setReceiveEnd(Date receiveEnd) {
		this.receiveEnd = receiveEnd;
	}

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	public Integer getTargetType() {
		return targetType;
	}

	public void setTargetType(Integer targetType) {
		this.targetType = targetType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}

	public Integer getPromotionMem() {
		return promotionMem;
	}

	public void setPromotionMem(Integer promotionMem) {
		this.promotionMem = promotionMem;
	}

	public Integer getPromotionSup() {
		return promotionSup;
	}

	public void setPromotionSup(Integer promotionSup) {
		this.promotionSup = promotionSup;
	}

	public Integer getPromotionDis() {
		return promotionDis;
	}

	public void setPromotionDis(Integer promotionDis) {
		this.promotionDis = promotionDis;
	}

	public Integer getPromotionTer() {
		return promotionTer;
	}

	public void setPromotionTer(Integer promotionTer) {
		this.promotionTer = promotionTer;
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

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public String getPromotionGrant() {
		return promotionGrant;
	}

	public void setPromotionGrant(String promotionGrant) {
		this.promotionGrant = promotionGrant;
	}

	public String getPromotionUse() {
		return promotionUse;
	}

	public void setPromotionUse(String promotionUse) {
		this.promotionUse = promotionUse;
	}

	public Date getPromotionAudate() {
		return promotionAudate;
	}

	public void setPromotionAudate(Date promotionAudate) {
		this.promotionAudate = promotionAudate;
	}

	public String getPromotionUex() {
		return promotionUex;
	}

	public void setPromotionUex(String promotionUex) {
		this.promotionUex = promotionUex;
	}

	public String getPromotionUcode() {
		return promotionUcode;
	}

	public void setPromotionUcode(String promotionUcode) {
		this.promotionUcode = promotionUcode;
	}

	public String getPromotionUname() {
		return promotionUname;
	}

	public void setPromotionUname(String promotionUname) {
		this.promotionUname = promotionUname;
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

	/**
	 * Same reference behaviour as the other Date getters: the returned object is the one held in
	 * the field.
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

	/**
	 * Stores the given string unchanged, null included.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
