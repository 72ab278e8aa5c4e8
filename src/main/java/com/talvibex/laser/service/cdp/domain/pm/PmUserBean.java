/*
 * Bundles a PmCheckBean with a promotion code, tenant, count, amount, goods class, usercouponOrgin
 * and promotionInCode. Each is set independently and is null until set.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import java.math.BigDecimal;

public class PmUserBean {
	/**
	 * The PmCheckBean is held by reference, so changes made to that object elsewhere show through
	 * getPmCheckBean.
	 */
	private PmCheckBean pmCheckBean;
	private String promotionCode;
	private String tenantCode;
	/**
	 * num is a boxed Integer and amonut a BigDecimal; both can be null, and unboxing a null num
	 * into int throws NullPointerException.
	 */
	private Integer num;
	private BigDecimal amonut;
	private String goodsClass;
	private String usercouponOrgin;
	// 391_openapi's coupon grant looks the promotion up by it when the cache has none
	private String promotionInCode;

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public BigDecimal getAmonut() {
		return amonut;
	}

	public void setAmonut(BigDecimal amonut) {
		this.amonut = amonut;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getUsercouponOrgin() {
		return usercouponOrgin;
	}

	public void setUsercouponOrgin(String usercouponOrgin) {
		this.usercouponOrgin = usercouponOrgin;
	}

	public String getPromotionInCode() {
		return promotionInCode;
	}

	public void setPromotionInCode(String promotionInCode) {
		this.promotionInCode = promotionInCode;
	}
}
