/*
 * Rejects a held coupon when the check time falls outside its validity window, and the message
 * shows both bounds formatted to the second.
 */
package com.talvibex.laser.service.coupon.check.prs;

import com.talvibex.laser.service.coupon.check.CouponCheckHandler;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.Date;

public class ValidCouponCheckHandler implements CouponCheckHandler {

    @Override
    public String check(CheckAllow checkAllow, CopCouponRule copCouponRule) {
        // With no held-coupon record, there are no dates to check, so it passes.
        if(checkAllow.getCopCouponHoldReDomain() == null){
            return null;
        }

        Date sdate = checkAllow.getCopCouponHoldReDomain().getCouponVaildSdate();
        Date edate = checkAllow.getCopCouponHoldReDomain().getCouponVaildEdate();
        // If either bound is null, the window is treated as open and the check passes.
        if( sdate!= null && edate != null){
            // Both bounds are inclusive: a now exactly equal to the start or end passes.
            // getNowDate must be non-null here.
            if(sdate.getTime() > checkAllow.getNowDate().getTime() || edate.getTime() < checkAllow.getNowDate().getTime() ){
                return "卡券有效期【"+ DateUtil.getDateString(sdate, "yyyy-MM-dd HH:mm:ss") + "-" + DateUtil.getDateString(edate, "yyyy-MM-dd HH:mm:ss") +"】";
            }
        }

        return null;
    }
}
