/*
 * Holds ten independent promotion values with nothing beyond plain get and set: each setter stores
 * its argument as given and each getter returns it, with no validation, defaulting or cross-field
 * checks. Every field is an object type, so each one reads as null until its setter is called.
 */
package com.talvibex.laser.service.pm.domain;

import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmBean {
	private Integer couponOnceNumd;
	private Integer couponOnceNums;
	/**
	 * Integer, unlike the four BigDecimal amounts that follow; nothing here converts between them
	 * or keeps them in step, so writing one never changes what the others return.
	 */
	private Integer discountAmount;
	/**
	 * BigDecimal equals also compares scale, so 5.0 and 5.00 are unequal under equals while
	 * compareTo returns 0; compare these amounts with compareTo.
	 */
	private BigDecimal discountAmount1;
	private BigDecimal discountAmount2;
	private BigDecimal discountAmount3;
	private BigDecimal discountAmount4;
	private Integer partRebate;
	private Integer promotionFrequency;
	private Integer userNum;

	/**
	 * Returns the boxed value as stored; unboxing a null result into an int throws
	 * NullPointerException.
	 */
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

	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}

	public BigDecimal getDiscountAmount2() {
		return discountAmount2;
	}

	public void setDiscountAmount2(BigDecimal discountAmount2) {
		this.discountAmount2 = discountAmount2;
	}

	public BigDecimal getDiscountAmount3() {
		return discountAmount3;
	}

	public void setDiscountAmount3(BigDecimal discountAmount3) {
		this.discountAmount3 = discountAmount3;
	}

	public BigDecimal getDiscountAmount4() {
		return discountAmount4;
	}

	public void setDiscountAmount4(BigDecimal discountAmount4) {
		this.discountAmount4 = discountAmount4;
	}

	public Integer getPartRebate() {
		return partRebate;
	}

	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}

	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}

	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}
}
