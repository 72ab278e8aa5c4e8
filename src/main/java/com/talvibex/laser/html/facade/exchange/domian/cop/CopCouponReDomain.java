package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon as the coupon service answers it (cop.coupon.getCouponByCode): its model, with the rule the pages attach.
 */
public class CopCouponReDomain extends com.talvibex.laser.service.coupon.model.CopCoupon {

	private CopCouponRuleReDomain couponRule;

	public CopCouponRuleReDomain getCouponRule() {
		return couponRule;
	}

	public void setCouponRule(CopCouponRuleReDomain couponRule) {
		this.couponRule = couponRule;
	}

	/** the coupon's title the pages' exports show */
	private String couponTitle;

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}
}
