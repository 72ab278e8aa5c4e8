/*
 * Checks one coupon rule against an order's check input by passing both through an ordered list of
 * handlers, held in a lazily built process-wide singleton. The handlers are, in order: validity
 * dates, merchant or category scope, the rule script, then a final handler. execute stops at the
 * first handler that returns non-blank text and reports that text in a failed CheckContext. If
 * every handler passes, it returns a passing context with an empty message.
 */
package com.talvibex.laser.service.coupon.check;

import com.talvibex.laser.service.coupon.check.prs.CommonCouponCheckHandler;
import com.talvibex.laser.service.coupon.check.prs.DroolsCouponCheckHandler;
import com.talvibex.laser.service.coupon.check.prs.ScriptCouponCheckHandler;
import com.talvibex.laser.service.coupon.check.prs.ValidCouponCheckHandler;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.model.CopCouponRule;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponCheckChain {

    /**
     * The order sets which message wins: an out-of-date coupon reports its dates before any scope
     * or script failure, and the script runs only after the scope matches.
     */
    private CouponCheckChain(){
        checkHandlers = new ArrayList<CouponCheckHandler>();
        checkHandlers.add(new ValidCouponCheckHandler());
        checkHandlers.add(new CommonCouponCheckHandler());
        checkHandlers.add(new ScriptCouponCheckHandler());
        checkHandlers.add(new DroolsCouponCheckHandler());
    }

    private List<CouponCheckHandler> checkHandlers = null;

    private static volatile CouponCheckChain couponCheckChain;

    /**
     * Lock used only by newInstance while it creates the singleton.
     */
    public static Object metux = new Object();

    /**
     * Lazy double-checked singleton; the field is volatile, so other threads see a fully built
     * chain.
     */
    public static CouponCheckChain newInstance(){
        if (couponCheckChain==null){
            synchronized (metux){
                if (couponCheckChain==null){
                    couponCheckChain = new CouponCheckChain();
                }
            }
        }
        return couponCheckChain;
    }

    public CheckContext execute(CheckAllow checkAllow, CopCouponRule copCouponRule){
        // An empty handler list returns the static CheckContext.ERROR instead of a pass.
        if (ListUtil.isEmpty(checkHandlers)){
            return CheckContext.ERROR;
        }

        // Each call builds its own context, starting as a pass with an empty message, so setting a
        // failure on it does not affect other callers.
        CheckContext checkContext = new CheckContext(true,"");
        for (CouponCheckHandler couponCheckHandler : checkHandlers){
            String result = couponCheckHandler.check(checkAllow, copCouponRule);
            // Both null and blank results mean pass. The first failure returns at once, so later
            // handlers, including the script, do not run.
            if(StringUtils.isNotBlank(result)){
                checkContext.setCheckResult(false);
                checkContext.setResultMsg(result);
                return checkContext;
            }
        }

        return checkContext;
    }

}
