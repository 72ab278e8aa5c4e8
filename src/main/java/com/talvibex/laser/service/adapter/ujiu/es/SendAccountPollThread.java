/*
 * Pulls recharge records from SendAccountService's queue and hands each non-null one to doStart on
 * this same thread, so queued records are processed one after another. Records reach that queue
 * through SendAccountPutThread calling putQueue.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendAccountPollThread extends AbstractEtcInfoThread {

    /**
     * Prefix for the error log key, giving "fuji.SendPollThread.run" in run.
     */
    public static final String SYS_CODE = "fuji.SendPollThread";

    private SendAccountService sendAccountService;
    public SendAccountPollThread(SendAccountService sendAccountService){
        this.sendAccountService = sendAccountService;
    }

    /**
     * Loops forever, and null takes are skipped. Exceptions are logged and the loop continues
     * afterwards.
     */
    @Override
    public void run() {
        CpRechargeDomain cpRechargeDomain = null;
        while (true) {
            try {
                cpRechargeDomain  = sendAccountService.takeQueue();
                if(null != cpRechargeDomain) {
                    sendAccountService.doStart(cpRechargeDomain);
                }
            } catch (Exception e) {
                // Catching Exception rather than Throwable means an Error still ends this loop and
                // stops all further polling.
                logger.error(SYS_CODE + ".run", e);
            }
        }
    }
}
