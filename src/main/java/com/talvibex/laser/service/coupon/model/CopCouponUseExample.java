package com.talvibex.laser.service.coupon.model;

/**
 * Query example of coupon uses (the mapper's selectByExample takes it).
 */
public class CopCouponUseExample {


}
