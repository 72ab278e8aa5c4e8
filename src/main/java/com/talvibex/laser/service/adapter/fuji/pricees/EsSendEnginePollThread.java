/*
 * Runs an endless consumer loop over the queue held by an EsSendEngineService. Each pass takes one
 * ViewElabalSend and, when it is not null, hands it to doStart for dispatch. An exception from
 * either call is logged under SYS_CODE and the next pass starts, because the loop has no exit
 * condition.
 */
package com.talvibex.laser.service.adapter.fuji.pricees;

import com.talvibex.laser.service.adapter.fuji.model.ViewElabalSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * es异常队列处理 获取数据
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    //服务对象
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {

        ViewElabalSend infdbShopstock = null;

        while (true) {
            try {
                infdbShopstock = esSendEngineService.takeQueue();
                //取出为null 则跳过
                if (null != infdbShopstock) {
                    esSendEngineService.doStart(infdbShopstock);

                }
            } catch (Exception e) {
                this.logger.error(EsSendEnginePollThread.SYS_CODE, e);
            }
        }
    }

}
