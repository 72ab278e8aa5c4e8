/*
 * Consumer loop for the UmUserinfo queue of a SendService. It repeatedly takes an item, skips null
 * results and passes the rest to doStart. Errors are logged as SYS_CODE plus ".run". The while
 * loop has no exit condition.
 */
package com.talvibex.laser.service.adapter.fuji.pricees;

import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 队列处理 获取数据
 */
public class SendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "fuji.SendPollThread";

    //服务对象
    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    public void run() {

        UmUserinfo umUserinfo = null;

        while (true) {
            try {
                umUserinfo = sendService.takeQueue();
                //取出为null 则跳过
                if (null != umUserinfo) {
                    // Exceptions from here are logged and the loop keeps
                    // polling.
                    sendService.doStart(umUserinfo);

                }
            } catch (Exception e) {
                //记录异常，继续处理
                logger.error(SYS_CODE + ".run", e);
            }
        }
    }

}
