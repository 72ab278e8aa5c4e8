/*
 * Mutable data holder for one coupon batch record, read and written through getters and setters
 * that store and return field values directly with no checks or conversion. Every field starts as
 * null, including the Integer, BigDecimal, Date and List fields, so callers must handle null for
 * any property that was never set. The list of PmOfflineActivityTripDomain entries is kept by
 * reference, so it is shared with whoever set it.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.domian;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * PmCouponBatchDomain as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class PmCouponBatchDomain {

	/**
	 * Boxed Integer, so it stays null until set, and auto-unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer couponBatchBfeer;
	/**
	 * Held as a String, unlike couponBatchBfeer and couponBatchMfeer, so no numeric parsing or
	 * validation happens here.
	 */
	private String couponBatchFeer;
	private String couponBatchFeeremaik;
	/**
	 * BigDecimal keeps whatever scale the caller supplies, and nothing here rounds or normalises
	 * it.
	 */
	private BigDecimal couponBatchMfeer;
	private String couponBatchName;
	private String couponBatchOp;
	/**
	 * couponBatchOp through couponBatchOp5 are six independent String slots with identical
	 * handling, and nothing relates one to another.
	 */
	private String couponBatchOp1;
	private String couponBatchOp2;
	private String couponBatchOp3;
	private String couponBatchOp4;
	private String couponBatchOp5;
	/**
	 * Stored as given, with no scale or sign check, so a negative or unrounded amount passes
	 * through unchanged.
	 */
	private BigDecimal couponBatchPayfee;
	private String couponBatchPaytype;
	private String couponBatchPhone;
	/**
	 * Kept as a String, so no numeric range is enforced on it.
	 */
	private String couponOnceNumso;
	private String memberCname;
	/**
	 * Holds the caller's list reference, not a copy, and stays null until set.
	 */
	private List<PmOfflineActivityTripDomain> pmOfflineActivityTripDomainList;
	/**
	 * java.util.Date is mutable, and the same instance is stored and returned, so a change made by
	 * one holder is seen by all.
	 */
	private Date promotionBegintime;
	/**
	 * Boxed Integer, null until set, and no range is checked.
	 */
	private Integer promotionOkconf;
	private String promotionTerstr;
	private String userName;

	public Integer getCouponBatchBfeer() {
		return couponBatchBfeer;
	}

	public void setCouponBatchBfeer(Integer couponBatchBfeer) {
		this.couponBatchBfeer = couponBatchBfeer;
	}

	public String getCouponBatchFeer() {
		return couponBatchFeer;
	}

	public void setCouponBatchFeer(String couponBatchFeer) {
		this.couponBatchFeer = couponBatchFeer;
	}

	public String getCouponBatchFeeremaik() {
		return couponBatchFeeremaik;
	}

	public void setCouponBatchFeeremaik(String couponBatchFeeremaik) {
		this.couponBatchFeeremaik = couponBatchFeeremaik;
	}

	public BigDecimal getCouponBatchMfeer() {
		return couponBatchMfeer;
	}

	public void setCouponBatchMfeer(BigDecimal couponBatchMfeer) {
		this.couponBatchMfeer = couponBatchMfeer;
	}

	public String getCouponBatchName() {
		return couponBatchName;
	}

	public void setCouponBatchName(String couponBatchName) {
		this.couponBatchName = couponBatchName;
	}

	public String getCouponBatchOp() {
		return couponBatchOp;
	}

	public void setCouponBatchOp(String couponBatchOp) {
		this.couponBatchOp = couponBatchOp;
	}

	public String getCouponBatchOp1() {
		return couponBatchOp1;
	}

	public void setCouponBatchOp1(String couponBatchOp1) {
		this.couponBatchOp1 = couponBatchOp1;
	}

	public String getCouponBatchOp2() {
		return couponBatchOp2;
	}

	public void setCouponBatchOp2(String couponBatchOp2) {
		this.couponBatchOp2 = couponBatchOp2;
	}

	public String getCouponBatchOp3() {
		return couponBatchOp3;
	}

	public void setCouponBatchOp3(String couponBatchOp3) {
		this.couponBatchOp3 = couponBatchOp3;
	}

	public String getCouponBatchOp4() {
		return couponBatchOp4;
	}

	public void setCouponBatchOp4(String couponBatchOp4) {
		this.couponBatchOp4 = couponBatchOp4;
	}

	public String getCouponBatchOp5() {
		return couponBatchOp5;
	}

	public void setCouponBatchOp5(String couponBatchOp5) {
		this.couponBatchOp5 = couponBatchOp5;
	}

	public BigDecimal getCouponBatchPayfee() {
		return couponBatchPayfee;
	}

	public void setCouponBatchPayfee(BigDecimal couponBatchPayfee) {
		this.couponBatchPayfee = couponBatchPayfee;
	}

	public String getCouponBatchPaytype() {
		return couponBatchPaytype;
	}

	public void setCouponBatchPaytype(String couponBatchPaytype) {
		this.couponBatchPaytype = couponBatchPaytype;
	}

	public String getCouponBatchPhone() {
		return couponBatchPhone;
	}

	public void setCouponBatchPhone(String couponBatchPhone) {
		this.couponBatchPhone = couponBatchPhone;
	}

	public String getCouponOnceNumso() {
		return couponOnceNumso;
	}

	public void setCouponOnceNumso(String couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * object's contents.
	 */
	public List<PmOfflineActivityTripDomain> getPmOfflineActivityTripDomainList() {
		return pmOfflineActivityTripDomainList;
	}

	/**
	 * Stores the reference as given, and null is accepted and later returned as null.
	 */
	public void setPmOfflineActivityTripDomainList(List<PmOfflineActivityTripDomain> pmOfflineActivityTripDomainList) {
		this.pmOfflineActivityTripDomainList = pmOfflineActivityTripDomainList;
	}

	/**
	 * Returns the same Date instance that was set, not a defensive copy.
	 */
	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	/**
	 * Accepts null, and the Date reference is kept as passed.
	 */
	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public Integer getPromotionOkconf() {
		return promotionOkconf;
	}

	public void setPromotionOkconf(Integer promotionOkconf) {
		this.promotionOkconf = promotionOkconf;
	}

	public String getPromotionTerstr() {
		return promotionTerstr;
	}

	public void setPromotionTerstr(String promotionTerstr) {
		this.promotionTerstr = promotionTerstr;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
