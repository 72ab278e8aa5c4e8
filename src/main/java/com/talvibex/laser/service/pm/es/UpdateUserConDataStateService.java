/*
 * Queues whole lists of user coupons as single work items, and doStart updates their times in one
 * PmUserCouponService batch call. The shown threads feed it through putQueue, drain it with
 * takeQueue and pass failed batches to putErrorQueue.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UpdateUserConDataStateService  extends BaseProcessService<List<PmUserCoupon>> {

    public PmUserCouponService getPmUserCouponService() {
        return pmUserCouponService;
    }

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    private PmUserCouponService pmUserCouponService;
    public UpdateUserConDataStateService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
        // Core and maximum thread counts are both 50 in ThreadPoolExecutor argument order, with a
        // 30-second keep-alive, an unbounded queue and caller-runs rejection.
        pollExecutor(50,50,30L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
    }
    @Override
    protected void updateEnd() {
    }
    public void doStart(List<PmUserCoupon> pmUserCouponList){

        pmUserCouponService.updateUserCouponTimeBatch(pmUserCouponList);
    }

    @Override
    protected String getKey(List<PmUserCoupon> t) {
        // A batch is keyed by its first coupon only, so coupons UC01 and UC02 of tenant T1 give
        // "UC01-T1". A null or empty list gives an empty string.
        if(null==t || ListUtil.isEmpty(t)){
            return "";
        }
        return t.get(0).getUsercouponCode() + "-" + t.get(0).getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(List<PmUserCoupon> t) {
        return true;
    }
}
