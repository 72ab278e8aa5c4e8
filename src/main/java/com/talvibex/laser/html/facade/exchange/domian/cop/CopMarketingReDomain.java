package com.talvibex.laser.html.facade.exchange.domian.cop;

/** A coupon marketing rule as the coupon service answers it (cop.coupon.queryMarketingPage): its model. */
public class CopMarketingReDomain extends com.talvibex.laser.service.coupon.model.CopMarketing {
}
