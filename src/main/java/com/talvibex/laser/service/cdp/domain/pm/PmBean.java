/*
 * Carries discount figures and count limits for a promotion as a serializable bean built on the
 * transformer BaseDomain. PmCheckBean keeps instances of it in a string-keyed map. Its accessors
 * only read and assign, with no defaults, so every field is null until set.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmBean extends BaseDomain implements Serializable{

	/**
	 * Fixed so serialized instances stay readable; changing it makes earlier serialized forms fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1690754289283910670L;

	/**
	 * Unlike the four numbered amounts, this one is an Integer, so it holds whole values only: 9.5
	 * fits discountAmount1 but not this field.
	 */
	private Integer discountAmount;

	private BigDecimal discountAmount1;

	private BigDecimal discountAmount2;

	private BigDecimal discountAmount3;

	private BigDecimal discountAmount4;

	/**
	 * Boxed Integer counts can be null, and unboxing a null into an int throws
	 * NullPointerException, so callers doing arithmetic must check first.
	 */
	private Integer promotionFrequency;
	
	private Integer userNum;
	
	/**
	 * These two fields differ only by their final letter and are set and read independently of
	 * each other.
	 */
	private Integer couponOnceNums;
	private Integer couponOnceNumd;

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
		// Assignment only; no bound or sign is checked, so negative counts are accepted.
		this.couponOnceNumd = couponOnceNumd;
	}
}
