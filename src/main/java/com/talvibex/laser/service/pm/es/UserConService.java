/*
 * Processes single user coupons through the BaseProcessService worker framework, and doStart saves
 * each coupon's times via PmUserCouponService.saveUserCouponTime. getKey names a coupon by its
 * code and tenant.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmUserCouponService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UserConService  extends BaseProcessService<PmUserCoupon> {

    public PmUserCouponService getPmUserCouponService() {
        return pmUserCouponService;
    }

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    private PmUserCouponService pmUserCouponService;
    public UserConService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
        // 100 core and 100 maximum threads in ThreadPoolExecutor argument order, with a 30-second
        // keep-alive, an unbounded queue and caller-runs rejection.
        pollExecutor(100,100,30L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
    }
    @Override
    protected void updateEnd() {
    }
    public void doStart(PmUserCoupon pmUserCoupon){

        pmUserCouponService.saveUserCouponTime(pmUserCoupon);
    }

    @Override
    protected String getKey(PmUserCoupon t) {
        // A null coupon gives an empty key. Otherwise, for example, UC01 and T1 give "UC01-T1".
        if(null==t){return "";}
        return t.getUsercouponCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PmUserCoupon t) {
        return true;
    }
}
