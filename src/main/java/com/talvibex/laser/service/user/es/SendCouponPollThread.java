/*
 * Worker loop that repeatedly takes registered-user beans from SendCouponService's queue and hands
 * each one to doStart. A bean whose handling throws is logged and passed to the service's error
 * queue, and polling goes on.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.domain.PmRegisterUserBean;

public class SendCouponPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "SendCouponPollThread.SendCouponPollThread";
    private SendCouponService sendCouponService;

    public SendCouponPollThread(SendCouponService sendCouponService) {
        this.sendCouponService = sendCouponService;
    }

    @Override
    public void run() {
        PmRegisterUserBean pmRegisterUserBean = null;
        // An Exception caught below does not leave this loop, so the thread keeps polling after a
        // failure.
        while (true) {
            try {
                pmRegisterUserBean = sendCouponService.takeQueue();
                // A null result from takeQueue is skipped without action.
                if (null != pmRegisterUserBean) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + pmRegisterUserBean.getUserCode());
                    sendCouponService.doStart(pmRegisterUserBean);
                }
            }catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != pmRegisterUserBean) {
                    logger.error(SYS_CODE, "=======rere=======:" + pmRegisterUserBean.getUserCode());
                    sendCouponService.putErrorQueue(pmRegisterUserBean);
                }
            }
        }
    }
}
