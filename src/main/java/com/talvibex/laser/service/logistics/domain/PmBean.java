/*
 * Holds promotion figures for an order in a serializable bean: coupon counts, a usage frequency, a
 * participant count, several discount amounts and a partial-refund flag. All state sits in private
 * boxed fields that are reached through paired getters and setters. These store and return values
 * unchanged, with no checks, so any field may be null until it is set, and negative numbers are
 * accepted. No method relates one field to another. Keeping the discount amounts consistent with
 * each other is up to the code that fills the bean.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmBean extends BaseDomain implements Serializable {

    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -1690754289283910670L;

    //下单赠送优惠券数量
    private Integer couponOnceNums;
    //默认赠送优惠券次数
    private Integer couponOnceNumd;
    
    //促销使用频率
    private Integer promotionFrequency;
    //参加用户次数
    private Integer userNum;
    //卖享折扣,实行差额存入，减折扣，满折扣PROT18 PROT13
    private Integer discountAmount;
    //优惠金额，实行差额存入
    private BigDecimal discountAmount1;
	//优惠金额，实行满折后优惠金额
    private BigDecimal discountAmount2;
    //满减金额
    private BigDecimal discountAmount3;
    //满折后单价
    private BigDecimal discountAmount4;
    //是否部分退款 if=是 else 否
    private Integer partRebate;
    
    /**
     * Returns null until a value is set. A caller that unboxes the flag to int must check for null
     * first, or it gets a NullPointerException.
     */
    public Integer getPartRebate() {
		return partRebate;
	}
	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}
	/**
	 * Unlike the four numbered amounts this one is an Integer, so it holds whole numbers only. A
	 * value such as 9.5 cannot be stored here without rounding by the caller.
	 */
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
	/**
	 * The count is an Integer, so it reads as null rather than 0 when never set.
	 */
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
    
    
}
