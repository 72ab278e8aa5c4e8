/*
 * Holds one promotion-activity result as plain mutable state. It carries per-order coupon counts
 * for the player and smart issuing modes, the promotion frequency, a user count, a whole-number
 * discount amount, four decimal discount figures and a partial-rebate value. Each setter stores
 * its argument as given, and each getter returns it unchanged. No field is validated or derived
 * from another.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 活动信息查询返回信息
 *
 */
public class PmBean extends BaseDomain implements Serializable {

    /**
     * Fixed so Java serialization uses this ID instead of one computed from the class shape;
     * changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1690754289283910670L;

    /**
     * 同单多张券时可选玩家发券张数
     **/
    private Integer couponOnceNums;
    /**
     * 同单多张券时可选智能发券张数
     **/
    private Integer couponOnceNumd;

    /**
     * 促销频率
     **/
    private Integer promotionFrequency;
    /**
     * 用户数量
     **/

    private Integer userNum;
    /**
     * 优惠金额
     **/
    private Integer discountAmount;
    /**
     * 打折率A
     **/
    private BigDecimal discountAmount1;
    /**
     * 打折率B
     **/
    private BigDecimal discountAmount2;
    /**
     * 回馈金额C
     **/
    private BigDecimal discountAmount3;
    /**
     * 回馈金额D
     **/
    private BigDecimal discountAmount4;

	/**部分折扣*/
    private Integer partRebate;

    /**
     * Boxed Integer fields start as null, so a caller unboxing one, for example int r =
     * getPartRebate(), throws NullPointerException until the matching setter has run.
     */
    public Integer getPartRebate() {
		return partRebate;
	}

	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}

	public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * discountAmount is a whole Integer while the four numbered figures are BigDecimal; the
     * existing labels call the first two rates and the last two feedback amounts, and nothing here
     * converts between them or checks their scale.
     */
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
     * Multi-coupon orders are backed by two separate counts, one per issuing mode (the player
     * count here, the smart count below); they are independent and may differ.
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
