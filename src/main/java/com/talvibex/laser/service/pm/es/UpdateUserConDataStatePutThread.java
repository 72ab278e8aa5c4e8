/*
 * Short-lived producer. It is built with one batch of user coupons and, when run, hands that batch
 * to the service's queue for UpdateUserConDataStatePollThread to process, logging failures rather
 * than throwing them.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class UpdateUserConDataStatePutThread extends AbstractEtcInfoThread {
    private UpdateUserConDataStateService updateUserConDataStateService;
    private List<PmUserCoupon> pmUserCouponList;
    public UpdateUserConDataStatePutThread(UpdateUserConDataStateService updateUserConDataStateService, List<PmUserCoupon> pmUserCouponList) {
        this.updateUserConDataStateService = updateUserConDataStateService;
        this.pmUserCouponList = pmUserCouponList;
    }
    public void run() {
        try{
            this.off(pmUserCouponList);
        }catch (Exception e){
            this.logger.error("AbstractEtcInfoThread.run.e", e);
        }
    }

    public void off(List<PmUserCoupon> pmUserCouponList) {
        // Null or empty batches are dropped here, so this thread never enqueues an empty list.
        if(null==pmUserCouponList || pmUserCouponList.isEmpty()){
            return;
        }
        // Failures from putQueue are logged and swallowed, so the batch is not retried by this
        // thread.
        try{
            updateUserConDataStateService.putQueue(pmUserCouponList);
        }catch (Exception e){
            this.logger.error("AbstractEtcInfoThread.off.e", e);
        }
    }
}
