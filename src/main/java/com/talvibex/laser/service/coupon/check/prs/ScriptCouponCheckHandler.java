/*
 * Runs the rule's condition script through ScriptUtil.evel with the check's expansion data and
 * returns the script's result as the failure message.
 */
package com.talvibex.laser.service.coupon.check.prs;

import com.talvibex.laser.service.coupon.check.CouponCheckHandler;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class ScriptCouponCheckHandler implements CouponCheckHandler {

    @Override
    public String check(CheckAllow checkAllow, CopCouponRule copCouponRule) {
        String msg = null;
        if(StringUtils.isNotBlank(copCouponRule.getCouponRuleCon())){
            // The script must yield a String, or null or blank to pass; any other result type
            // throws ClassCastException here.
            msg = (String)ScriptUtil.evel(copCouponRule.getCouponRuleCon(), checkAllow.getExpansion());
        }

        return msg;
    }
}
