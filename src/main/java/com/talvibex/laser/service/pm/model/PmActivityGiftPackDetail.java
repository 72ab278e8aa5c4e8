/*
 * Holds eighteen properties, each null until set, with no checks or logic; the codes, ids and
 * names it carries for the gift pack, the draw coupon and the promotion are independent fields
 * that the bean never keeps in step with one another.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityGiftPackDetail {
	/**
	 * couponOnceNums is a nullable Integer with no range check; zero or a negative number is
	 * stored as given, and unboxing null throws NullPointerException.
	 */
	private Integer couponOnceNums;
	private Integer dataState;
	/**
	 * drawCouponCode and drawCouponId are stored apart and can disagree.
	 */
	private String drawCouponCode;
	private Integer drawCouponId;
	/**
	 * giftPackCode, giftPackId and giftPackName are separate from the fields of the same names in
	 * PmActivityGiftPack; changing that object does not update this one.
	 */
	private String giftPackCode;
	private String giftPackDetailCode;
	private Integer giftPackDetailId;
	private Integer giftPackId;
	private String giftPackName;
	private Date gmtCreate;
	private String gmtCreatePer;
	private Date gmtModified;
	private String gmtModifiedPer;
	/**
	 * promotionCode, promotionId and promotionName are set one by one, so a half-filled bean can
	 * carry a code with no matching id or name.
	 */
	private String promotionCode;
	private Integer promotionId;
	private String promotionName;
	/**
	 * rangeType is a boxed Integer; compare it with equals, since == between Integer objects only
	 * reliably matches values from -128 to 127.
	 */
	private Integer rangeType;
	private String tenantCode;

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

	public String getDrawCouponCode() {
		return drawCouponCode;
	}

	public void setDrawCouponCode(String drawCouponCode) {
		this.drawCouponCode = drawCouponCode;
	}

	public Integer getDrawCouponId() {
		return drawCouponId;
	}

	public void setDrawCouponId(Integer drawCouponId) {
		this.drawCouponId = drawCouponId;
	}

	public String getGiftPackCode() {
		return giftPackCode;
	}

	public void setGiftPackCode(String giftPackCode) {
		this.giftPackCode = giftPackCode;
	}

	public String getGiftPackDetailCode() {
		return giftPackDetailCode;
	}

	public void setGiftPackDetailCode(String giftPackDetailCode) {
		this.giftPackDetailCode = giftPackDetailCode;
	}

	public Integer getGiftPackDetailId() {
		return giftPackDetailId;
	}

	public void setGiftPackDetailId(Integer giftPackDetailId) {
		this.giftPackDetailId = giftPackDetailId;
	}

	public Integer getGiftPackId() {
		return giftPackId;
	}

	public void setGiftPackId(Integer giftPackId) {
		this.giftPackId = giftPackId;
	}

	public String getGiftPackName() {
		return giftPackName;
	}

	public void setGiftPackName(String giftPackName) {
		this.giftPackName = giftPackName;
	}

	/**
	 * Hands back the stored Date reference, so changes the caller makes to it show up in this
	 * bean.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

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

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
