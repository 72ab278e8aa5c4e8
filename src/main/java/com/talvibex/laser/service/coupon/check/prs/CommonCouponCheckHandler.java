/*
 * Enforces a rule's scope: merchant rules must match the order's merchant code and category rules
 * its ptree code. Platform rules and any other type pass.
 */
package com.talvibex.laser.service.coupon.check.prs;

import com.talvibex.laser.service.coupon.CouponConstants;
import com.talvibex.laser.service.coupon.check.CouponCheckHandler;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;

public class CommonCouponCheckHandler implements CouponCheckHandler {

    @Override
    public String check(CheckAllow checkAllow, CopCouponRule copCouponRule) {
        if(CouponConstants.COUPON_RULE_MERCHANT.equals(copCouponRule.getCouponRuleType())){
            // equals is called on the rule's getOpBillno, so it must be non-null for the merchant
            // and category scopes.
            if(!copCouponRule.getOpBillno().equals(checkAllow.getMerchantCode())){
                return "商户类型不一致";
            }
        }else if(CouponConstants.COUPON_RULE_CLASS.equals(copCouponRule.getCouponRuleType())){
            if(!copCouponRule.getOpBillno().equals(checkAllow.getPtreeCode())){
                return "类目不一致";
            }
        }

        return null;
    }
}
