/*
 * Holds fifteen properties, each null until set, with no checks or logic; setters store their
 * arguments unchanged.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityRegisterGiftCoupon {
	/**
	 * couponOnceNumd and couponOnceNums are two distinct Integer fields with their own accessors;
	 * setting one leaves the other untouched, and neither has a range check.
	 */
	private Integer couponOnceNumd;
	private Integer couponOnceNums;
	/**
	 * dataState is a boxed Integer: null until set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private String gmtCreatePer;
	private Date gmtModified;
	private String gmtModifiedPer;
	/**
	 * promotionCode, promotionId and promotionName are three separate fields the bean never checks
	 * against each other.
	 */
	private String promotionCode;
	private Integer promotionId;
	private String promotionName;
	/**
	 * The four registerGift fields, two codes and two ids, are stored independently; nothing keeps
	 * a code in step with its id.
	 */
	private String registerGiftCode;
	private String registerGiftCouponCode;
	/**
	 * Compare registerGiftCouponId with equals, since == between Integer objects only reliably
	 * matches values from -128 to 127.
	 */
	private Integer registerGiftCouponId;
	private Integer registerGiftId;
	private String tenantCode;

	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object itself rather than a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date instance, so later changes the caller makes to it also change this
	 * bean's gmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public Integer getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getRegisterGiftCode() {
		return registerGiftCode;
	}

	public void setRegisterGiftCode(String registerGiftCode) {
		this.registerGiftCode = registerGiftCode;
	}

	public String getRegisterGiftCouponCode() {
		return registerGiftCouponCode;
	}

	public void setRegisterGiftCouponCode(String registerGiftCouponCode) {
		this.registerGiftCouponCode = registerGiftCouponCode;
	}

	public Integer getRegisterGiftCouponId() {
		return registerGiftCouponId;
	}

	public void setRegisterGiftCouponId(Integer registerGiftCouponId) {
		this.registerGiftCouponId = registerGiftCouponId;
	}

	public Integer getRegisterGiftId() {
		return registerGiftId;
	}

	public void setRegisterGiftId(Integer registerGiftId) {
		this.registerGiftId = registerGiftId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
