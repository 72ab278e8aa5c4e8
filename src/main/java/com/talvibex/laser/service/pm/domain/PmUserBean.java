/*
 * Holds promotion figures and codes for a user as nine mutable properties, with no behaviour
 * beyond plain get and set pairs. It does not extend another class. Each setter replaces its field
 * with no check, so every field stays null until it is set.
 */
package com.talvibex.laser.service.pm.domain;

import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmUserBean {
	/**
	 * Kept as a BigDecimal, which is immutable, so sharing the reference with a caller cannot
	 * change the stored number.
	 */
	private BigDecimal amonut;
	private BigDecimal discAmount;
	private BigDecimal discStart;
	private String drawCouponPlayCouponCode;
	/**
	 * An Integer rather than an int, so it can be null; unboxing it into an int while it is unset
	 * throws a NullPointerException.
	 */
	private Integer num;
	/**
	 * A nested bean held by reference, so the getter hands back the same object and changes made
	 * through it show here.
	 */
	private PmCheckBean pmCheckBean;
	private String promotionCode;
	private String promotionInCode;
	private String tenantCode;

	public BigDecimal getAmonut() {
		return amonut;
	}

	public void setAmonut(BigDecimal amonut) {
		this.amonut = amonut;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public String getDrawCouponPlayCouponCode() {
		return drawCouponPlayCouponCode;
	}

	public void setDrawCouponPlayCouponCode(String drawCouponPlayCouponCode) {
		this.drawCouponPlayCouponCode = drawCouponPlayCouponCode;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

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

	public String getPromotionInCode() {
		return promotionInCode;
	}

	public void setPromotionInCode(String promotionInCode) {
		this.promotionInCode = promotionInCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
