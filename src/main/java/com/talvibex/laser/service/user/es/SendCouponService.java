/*
 * Processing service for registered-user beans. Its constructor sets up the worker pool, doStart
 * hands each bean to UserBaseService.saveInvokePmActivity, and getKey names a bean by user id and
 * tenant.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.user.domain.PmRegisterUserBean;
import com.talvibex.laser.service.user.service.UserBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendCouponService extends BaseProcessService<PmRegisterUserBean>{
    private UserBaseService userBaseService;

    public UserBaseService getUserBaseService() {
        return userBaseService;
    }

    public void setUserBaseService(UserBaseService userBaseService) {
        this.userBaseService = userBaseService;
    }
    public SendCouponService(UserBaseService userBaseService) {
        this.userBaseService = userBaseService;
        // Arguments: 10 core and 30 maximum threads, a 50-second keep-alive, an unbounded
        // LinkedBlockingQueue and caller-runs rejection.
        pollExecutor(10, 30, 50L,TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());

    }
        protected void updateEnd(){};
        public void doStart(PmRegisterUserBean pmRegisterUserBean){
            userBaseService.saveInvokePmActivity(pmRegisterUserBean);
        }
    @Override
    protected String getKey(PmRegisterUserBean t) {
        if (null==t){
            return "";
        }
        // Example: userId 42 and tenant T1 give "42-T1"; a null bean gives the empty string.
        return t.getUserId()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PmRegisterUserBean pmRegisterUserBean) {
         // Returns true for every bean, whatever it holds.
         return true;
    }
}
