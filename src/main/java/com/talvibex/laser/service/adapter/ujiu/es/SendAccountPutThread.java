/*
 * A one-shot task that puts a single recharge record, given at construction, onto
 * SendAccountService's queue for SendAccountPollThread to consume; a null record is dropped
 * without being queued.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendAccountPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "fuji.SendPutThread";

    private SendAccountService sendAccountService;

    private CpRechargeDomain cpRechargeDomain;

    public SendAccountPutThread(SendAccountService sendAccountService,CpRechargeDomain cpRechargeDomain) {
        this.sendAccountService = sendAccountService;
        this.cpRechargeDomain = cpRechargeDomain;
    }

    @Override
    public void run() {
        
    	try {
            // run passes the record stored by the constructor, while off can also be called
            // directly with any other record.
            off(cpRechargeDomain);
        } catch (Exception e) {
            logger.error("fuji.SendPutThread.run.e", e);
        }

    }
    /**
     * 将数据存入到队列中
     */
    public void off(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain ) {
            return;
        }
        try {
            sendAccountService.putQueue(cpRechargeDomain);
        }catch (Exception e) {
            // Logged under its own key, separate from run's, so an exception from putQueue never
            // leaves off.
            logger.error("fuji.SendPutThread.off.e", e);
        }

    }
}
