/*
 * Holds one user coupon row with a subset of PmUserCoupon's names: coupon amount, batch, number,
 * start and end dates, member code and name, member B code and name, pbCode and promotion code and
 * name. It adds its own usercouponlistCode and usercouponlistId. There are only getters and
 * setters, fields start null, equality is by identity, and copying values from a PmUserCoupon is
 * done field by field by the caller.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmUserCouponlist {
	private String appmanageIcode;
	/**
	 * BigDecimal, so equality checks should use compareTo. For example, 3.5 and 3.50 compare as 0
	 * but are not equals.
	 */
	private BigDecimal couponAmount;
	private String couponBatch;
	/**
	 * Stored by reference. A caller that keeps the passed Date and later calls setTime on it moves
	 * this row's end date. No check ties it to couponStart.
	 */
	private Date couponEnd;
	private String couponNo;
	/**
	 * Mutable Date stored as given, in the same way as couponEnd.
	 */
	private Date couponStart;
	/**
	 * Boxed Integer, so an unset state unboxes to a NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * PmUserCoupon also has memberMcode and memberMname, which this row lacks. A field-by-field
	 * copy from it has nowhere to put those two.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String pbCode;
	private String promotionCode;
	private String promotionName;
	private String tenantCode;
	private String usercouponlistCode;
	/**
	 * Boxed id, null on a new bean, with no check in its setter. Compare it with equals.
	 */
	private Integer usercouponlistId;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getCouponBatch() {
		return couponBatch;
	}

	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
	}

	public Date getCouponEnd() {
		return couponEnd;
	}

	public void setCouponEnd(Date couponEnd) {
		this.couponEnd = couponEnd;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public Date getCouponStart() {
		return couponStart;
	}

	public void setCouponStart(Date couponStart) {
		this.couponStart = couponStart;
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

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsercouponlistCode() {
		return usercouponlistCode;
	}

	public void setUsercouponlistCode(String usercouponlistCode) {
		this.usercouponlistCode = usercouponlistCode;
	}

	public Integer getUsercouponlistId() {
		return usercouponlistId;
	}

	public void setUsercouponlistId(Integer usercouponlistId) {
		this.usercouponlistId = usercouponlistId;
	}
}
