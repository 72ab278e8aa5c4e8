package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon use as the coupon service answers it (cop.coupon.queryCouponUseDetailed): its model.
 */
public class CopCouponUseReDomain extends com.talvibex.laser.service.coupon.model.CopCouponUse {
}
