/*
 * Consumer loop for UpdateUserConDataStateService. It repeatedly takes a batch of user coupons
 * from the service's queue and applies it through doStart. On any Exception it logs the error and
 * moves the batch to the service's error queue. UpdateUserConDataStatePutThread is the producer
 * feeding the same queue.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 
 * 描述: 从队列中取出用户优惠券列表并批量更新<br/>
 *
 */
public class UpdateUserConDataStatePollThread extends AbstractEtcInfoThread {

	/**
	 * Used as the log message when a batch fails.
	 */
	public static final String SYS_CODE = "pm.SendPollThread";

    private UpdateUserConDataStateService updateUserConDataStateService;
    public UpdateUserConDataStatePollThread(UpdateUserConDataStateService updateUserConDataStateService) {
         this.updateUserConDataStateService = updateUserConDataStateService;
    }

    public void run() {
    	List<PmUserCoupon> pmUserCouponList = null;
        // The loop has no exit condition. Each Exception is caught, so one failing batch does not
        // end it.
        while (true) {
            // Reset on each pass so that a failure inside takeQueue does not send the previous,
            // already processed batch to the error queue.
            pmUserCouponList = null;
            try {
            	pmUserCouponList = updateUserConDataStateService.takeQueue();
                if (null != pmUserCouponList) {
                	updateUserConDataStateService.doStart(pmUserCouponList);
                }
            } catch (Exception e) {
                this.logger.error(SYS_CODE, e);
                if ( null != pmUserCouponList) {
                	updateUserConDataStateService.putErrorQueue(pmUserCouponList); // 存入异常队列
                }
               continue;
            }
        }
    }
}
