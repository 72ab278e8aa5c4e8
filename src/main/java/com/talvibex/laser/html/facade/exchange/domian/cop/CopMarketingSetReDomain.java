package com.talvibex.laser.html.facade.exchange.domian.cop;

/** A coupon's marketing setting as the coupon service answers it (cop.coupon.queryMarketingSetPage): its model. */
public class CopMarketingSetReDomain extends com.talvibex.laser.service.coupon.model.CopMarketingSet {
}
