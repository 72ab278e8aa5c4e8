/*
 * Holds one row linking a coupon-drawing play rule to a coupon activity and its promotion, as a
 * mutable bean with nothing but getters and setters. Every String setter trims its argument and
 * keeps null as null. Ids, counts, states, dates and the five fields discStart through rangeType
 * are stored exactly as passed. No setter validates anything, and the setters can be called in any
 * order.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode are not overridden, so
 * two instances with equal field values compare unequal unless they are the same object.
 */
public class PmActivityDrawCouponPlayCoupon
{
    /**
     * 领券活动发放优惠券关系id
     */
    private Integer drawCouponPlayCouponId;
    /**
     * 领券活动发放优惠券关系编码
     */
    private String drawCouponPlayCouponCode;
    /**
     * 领券活动发放规则id
     */
    private Integer drawCouponPlayId;
    /**
     * 领券活动发放规则编码
     */
    private String drawCouponPlayCode;
    /**
     * 优惠券活动表id
     */
    private Integer drawCouponId;
    /**
     * 优惠券活动编码
     */
    private String drawCouponCode;
    /**
     * promotion表id
     */
    private Integer promotionId;
    /**
     * promotion表编码
     */
    private String promotionCode;
    /**
     * 优惠券名称
     */
    private String promotionName;
    /**
     * 优惠券单次发放数量
     */
    private Integer couponOnceNums;
    /**
     * 优惠券单次发放数量
     */
    private Integer couponOnceNumd;
    /**
     * 剩余发放次数
     */
    private Integer remainderNum;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 创建人
     */
    private String gmtCreatePer;
    /**
     * 修改时间
     */
    private Date gmtModified;
    /**
     * 修改人
     */
    private String gmtModifiedPer;
    /**
     * 数据状态
     */
    private Integer dataState;
    /**
     * 备注
     */
    private String memo;
    /**
     * 租户编码
     */
    private String tenantCode;
    
    /**
     * Nothing here keeps discStart at or below discEnd, bounds discAmount, or limits discType and
     * rangeType to a set of values. Each of these fields stays null until its setter runs.
     */
    private BigDecimal discStart;
    private BigDecimal discEnd;
    private BigDecimal discAmount;
    private Integer discType;
    private Integer rangeType;

    public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public Integer getDrawCouponPlayCouponId() {
        return drawCouponPlayCouponId;
    }

    public void setDrawCouponPlayCouponId(Integer drawCouponPlayCouponId) {
        this.drawCouponPlayCouponId = drawCouponPlayCouponId;
    }

    public String getDrawCouponPlayCouponCode() {
        return drawCouponPlayCouponCode;
    }

    public void setDrawCouponPlayCouponCode(String drawCouponPlayCouponCode) {
        // Trimming happens once, when the value is set: setDrawCouponPlayCouponCode(" C1 ") stores
        // "C1", and the getter returns the trimmed value. Passing null stores null rather than
        // throwing.
        this.drawCouponPlayCouponCode = drawCouponPlayCouponCode == null ? null : drawCouponPlayCouponCode.trim();
    }

    public Integer getDrawCouponPlayId() {
        return drawCouponPlayId;
    }

    public void setDrawCouponPlayId(Integer drawCouponPlayId) {
        this.drawCouponPlayId = drawCouponPlayId;
    }

    public String getDrawCouponPlayCode() {
        return drawCouponPlayCode;
    }

    public void setDrawCouponPlayCode(String drawCouponPlayCode) {
        this.drawCouponPlayCode = drawCouponPlayCode == null ? null : drawCouponPlayCode.trim();
    }

    public Integer getDrawCouponId() {
        return drawCouponId;
    }

    public void setDrawCouponId(Integer drawCouponId) {
        this.drawCouponId = drawCouponId;
    }

    public String getDrawCouponCode() {
        return drawCouponCode;
    }

    public void setDrawCouponCode(String drawCouponCode) {
        // drawCouponCode and drawCouponId are set separately, so they can describe different
        // coupon activities. The class keeps no tie between an id and its code, and the same is
        // true of the play and promotion pairs.
        this.drawCouponCode = drawCouponCode == null ? null : drawCouponCode.trim();
    }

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
        this.promotionCode = promotionCode == null ? null : promotionCode.trim();
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName == null ? null : promotionName.trim();
    }

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        // couponOnceNums and couponOnceNumd are two separate Integer fields with the same Javadoc.
        // Each setter writes only its own field, and neither one rejects zero, negative or null
        // counts.
        this.couponOnceNums = couponOnceNums;
    }

    public Integer getCouponOnceNumd() {
        return couponOnceNumd;
    }

    public void setCouponOnceNumd(Integer couponOnceNumd) {
        this.couponOnceNumd = couponOnceNumd;
    }

    public Integer getRemainderNum() {
        return remainderNum;
    }

    public void setRemainderNum(Integer remainderNum) {
        // remainderNum is only stored here. No method of this class decrements it or stops it from
        // going below zero.
        this.remainderNum = remainderNum;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The Date is kept by reference, not copied, so later changes to the caller's Date object
        // also show through getGmtCreate().
        this.gmtCreate = gmtCreate;
    }

    public String getGmtCreatePer() {
        return gmtCreatePer;
    }

    public void setGmtCreatePer(String gmtCreatePer) {
        this.gmtCreatePer = gmtCreatePer == null ? null : gmtCreatePer.trim();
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
        this.gmtModifiedPer = gmtModifiedPer == null ? null : gmtModifiedPer.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // tenantCode is trimmed like the other codes, so a value set through this method never
        // holds leading or trailing whitespace.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
