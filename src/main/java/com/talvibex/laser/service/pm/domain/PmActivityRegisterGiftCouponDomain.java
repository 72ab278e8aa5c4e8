/*
 * Holds one coupon granted by a register-gift activity: its own id and code, the parent's
 * registerGiftId and registerGiftCode, the promotion issued and two counts, plus audit and tenant
 * fields. Instances are gathered in the list on PmActivityRegisterGiftDomain, whose id and code
 * fields share names and types with the parent fields here. All methods are direct accessors, so
 * any field may be null and no count is checked.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmActivityRegisterGiftCouponDomain extends BaseDomain implements Serializable {
	/**
	 * Unlike the draw-coupon coupon class, none of the id, code, promotion or count fields here
	 * carries a ColumnName label; only the audit and tenant fields do.
	 */
	private Integer registerGiftCouponId;

	private String registerGiftCouponCode;

	private Integer registerGiftId;

	private String registerGiftCode;

	private Integer promotionId;

	private String promotionCode;

	private String promotionName;

	/**
	 * couponOnceNums and couponOnceNumd keep the names used in
	 * PmActivityDrawCouponPlayCouponDomain, but this class has no remainderNum field beside them.
	 */
	private Integer couponOnceNums;

	private Integer couponOnceNumd;

	@ColumnName("新增人")
	private String gmtCreatePer;

	@ColumnName("修改人")
	private String gmtModifiedPer;

    @ColumnName("租户CODE")
    private String tenantCode;



	public Integer getRegisterGiftCouponId() {
		return registerGiftCouponId;
	}

	public void setRegisterGiftCouponId(Integer registerGiftCouponId) {
		this.registerGiftCouponId = registerGiftCouponId;
	}

	public String getRegisterGiftCouponCode() {
		return registerGiftCouponCode;
	}

	public void setRegisterGiftCouponCode(String registerGiftCouponCode) {
		this.registerGiftCouponCode = registerGiftCouponCode;
	}

	public Integer getRegisterGiftId() {
		return registerGiftId;
	}

	public void setRegisterGiftId(Integer registerGiftId) {
		this.registerGiftId = registerGiftId;
	}

	public String getRegisterGiftCode() {
		return registerGiftCode;
	}

	public void setRegisterGiftCode(String registerGiftCode) {
		this.registerGiftCode = registerGiftCode;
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

	/**
	 * Returns the second count as stored; if it was never set it is null, and unboxing it to an
	 * int throws NullPointerException.
	 */
	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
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

}
