package com.talvibex.laser.html.facade.exchange.domian.cop;

import java.math.BigDecimal;

/**
 * A coupon use as the coupon service answers it (cop.coupon.queryCouponUseDetailed, queryCouponUsePage): its model,
 * with the coupon's amount the order page shows.
 */
public class CopCouponUseReDomain extends com.talvibex.laser.service.coupon.model.CopCouponUse {

	private BigDecimal couponAmount;

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}
}
