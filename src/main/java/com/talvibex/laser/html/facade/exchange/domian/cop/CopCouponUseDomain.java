package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon use as the order page records it (cop.coupon.saveCouponUse): the coupon service's domain.
 */
public class CopCouponUseDomain extends com.talvibex.laser.service.coupon.domain.CopCouponUseDomain {

	/** the order's money before the coupon and what the coupon took off it */
	private java.math.BigDecimal orderAmount;

	public java.math.BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(java.math.BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}


	private java.math.BigDecimal couponAmount;

	public java.math.BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(java.math.BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}
}
