/*
 * Fails when the order amount is less than the coupon's amount, and passes when either amount is
 * missing.
 */
package com.talvibex.laser.service.coupon.check.prs;

import com.talvibex.laser.service.coupon.check.CouponCheckHandler;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;

public class AmountCouponCheckHandler implements CouponCheckHandler {

    @Override
    public String check(CheckAllow checkAllow, CopCouponRule copCouponRule) {
        // For example, an order of 8 and a coupon of 10 gives -1 and fails, while equal amounts
        // pass.
        if(checkAllow.getCouponAmount() != null && checkAllow.getOrderAmount() != null && checkAllow.getOrderAmount().compareTo(checkAllow.getCouponAmount()) == -1){
            return "订单金额小于优惠金额";
        }

        return null;
    }
}
