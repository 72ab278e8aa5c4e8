/*
 * Describes one line of a gift pack: the pack it belongs to (id, code and name), the promotion it
 * hands out with a coupon count, the draw-coupon activity it is tied to, a rangeType code, and
 * audit and tenant fields. The pack fields share names and types with PmActivityGiftPackDomain.
 * promotionId/Code/Name and couponOnceNums match those in the coupon domain classes alongside.
 * Every method is a direct getter or setter with no validation, so any field may be null.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmActivityGiftPackDetailDomain extends BaseDomain implements Serializable {
	/**
	 * Only some fields carry a ColumnName label. The pack id and code here have none, while their
	 * counterparts in PmActivityGiftPackDomain are labelled.
	 */
	private Integer giftPackDetailId;
			
	private String giftPackDetailCode;
			
	private Integer giftPackId;
			
	private String giftPackCode;
	
	/**
	 * This line keeps its own copy of the pack name, so it can disagree with
	 * PmActivityGiftPackDomain.giftPackName unless both are written together.
	 */
	@ColumnName("礼包名称")
	private String giftPackName;
			
	private Integer promotionId;
			
	private String promotionCode;
			
	private String promotionName;
			
	/**
	 * Coupon count for this line. Unlike the draw-coupon coupon class, it has no claimed or
	 * remaining count beside it.
	 */
	private Integer couponOnceNums;
	
	@ColumnName("新增人")
	private String gmtCreatePer;

	@ColumnName("修改人")
	private String gmtModifiedPer;

    @ColumnName("租户CODE")
    private String tenantCode;
    
	/**
	 * Activity link, labelled activity primary key and activity CODE. It is the same id and code
	 * pair the draw-coupon classes use.
	 */
	@ColumnName("活动主键")
	private Integer drawCouponId;
	@ColumnName("活动CODE")
	private String drawCouponCode;

	/**
	 * rangeType is an unlabelled Integer code, also present on
	 * PmActivityDrawCouponPlayCouponDomain; no values are defined or checked here.
	 */
	private Integer rangeType;
	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	public Integer getGiftPackDetailId() {
		return giftPackDetailId;
	}

	public void setGiftPackDetailId(Integer giftPackDetailId) {
		this.giftPackDetailId = giftPackDetailId;
	}

	public String getGiftPackDetailCode() {
		return giftPackDetailCode;
	}

	public void setGiftPackDetailCode(String giftPackDetailCode) {
		this.giftPackDetailCode = giftPackDetailCode;
	}

	public Integer getGiftPackId() {
		return giftPackId;
	}

	public void setGiftPackId(Integer giftPackId) {
		this.giftPackId = giftPackId;
	}

	public String getGiftPackCode() {
		return giftPackCode;
	}

	public void setGiftPackCode(String giftPackCode) {
		this.giftPackCode = giftPackCode;
	}

	public String getGiftPackName() {
		return giftPackName;
	}

	public void setGiftPackName(String giftPackName) {
		this.giftPackName = giftPackName;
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
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
		this.drawCouponCode = drawCouponCode;
	}
	 
	 
}
