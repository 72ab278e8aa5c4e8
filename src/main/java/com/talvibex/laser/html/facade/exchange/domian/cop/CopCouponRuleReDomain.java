package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon rule as the coupon service answers it (cop.coupon.getCouponRule, queryCouponRulePage): its model.
 */
public class CopCouponRuleReDomain extends com.talvibex.laser.service.coupon.model.CopCouponRule {
}
