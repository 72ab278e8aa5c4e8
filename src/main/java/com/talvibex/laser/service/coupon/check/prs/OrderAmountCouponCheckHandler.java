/*
 * Enforces the rule's minimum order amount: a null minimum passes, and a missing order amount
 * fails.
 */
package com.talvibex.laser.service.coupon.check.prs;

import com.talvibex.laser.service.coupon.check.CouponCheckHandler;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;

import java.math.BigDecimal;

public class OrderAmountCouponCheckHandler implements CouponCheckHandler {

    @Override
    public String check(CheckAllow checkAllow, CopCouponRule copCouponRule) {
        if(copCouponRule.getRuleUamount() != null && (checkAllow.getOrderAmount() == null || checkAllow.getOrderAmount().compareTo(copCouponRule.getRuleUamount()) < 0 )){
            // A minimum of 100 and an order of 99.5 give the message with "100.00", rounded
            // half-up to two places.
            return "订单金额不足"+copCouponRule.getRuleUamount().setScale(2, BigDecimal.ROUND_HALF_UP)+"元";
        }

        return null;
    }
}
