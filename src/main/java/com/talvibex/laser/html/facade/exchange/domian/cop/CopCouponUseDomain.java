package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon use as the order page records it (cop.coupon.saveCouponUse): the coupon service's domain.
 */
public class CopCouponUseDomain extends com.talvibex.laser.service.coupon.domain.CopCouponUseDomain {
}
