/*
 * Feeds a list of registered-user beans, fixed at construction, into SendCouponService's queue one
 * at a time in list order. run only delegates to off, logging anything that escapes it.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.domain.PmRegisterUserBean;

import java.util.List;

public class SendCouponPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "SendCouponPutThread.ContractPutThread";
    private SendCouponService sendCouponService;
    private List<PmRegisterUserBean> pmChannelsendList;

    public SendCouponPutThread(SendCouponService sendCouponService, List<PmRegisterUserBean> pmChannelsendList) {
        this.sendCouponService = sendCouponService;
        this.pmChannelsendList = pmChannelsendList;
    }

    @Override
    public void run() {
        try {
            off(pmChannelsendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * Returns at once on a null or empty list. Otherwise each putQueue failure is logged and the
     * loop moves on, so one bad bean does not stop the rest from being queued.
     */
    public void off(List<PmRegisterUserBean> pmChannelsendList) {
        if (null == pmChannelsendList || pmChannelsendList.isEmpty()) {
            return;
        }
        for (PmRegisterUserBean registerUserBean : pmChannelsendList) {
            try {
                sendCouponService.putQueue(registerUserBean);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }

        }
    }

}
