package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityDiscountGoodsReDomain extends PmActivityDiscountGoodsDomain {

}
