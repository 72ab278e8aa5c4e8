/*
 * One coupon check: return a failure message, or null or blank to pass.
 */
package com.talvibex.laser.service.coupon.check;

import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;

public interface CouponCheckHandler {

    String check(CheckAllow checkAllow, CopCouponRule copCouponRule);
}
