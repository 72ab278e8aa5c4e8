/*
 * Drains the send service's queue in an endless loop, passing each CrpChannelsend it takes to
 * doStart after logging its code at debug level. Any Exception is logged, and the item already
 * taken goes to putErrorQueue. The loop has no exit, so only an uncaught Error stops the thread.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 描述：发送线程
 */
public class SendPollThread  extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "service.crp.SendPollThread";

    /**
     * 构造函数
     *
     * @param sendService
     */
    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    /**
     * 处理单证的业务 Service 实例
     */
    private SendService sendService;

    @Override
    public void run() {
        CrpChannelsend resChannelsend=null;
        while (true) {
            try {
                resChannelsend = sendService.takeQueue();
                // A null take is skipped without logging, and the loop asks the service again at
                // once.
                if (null == resChannelsend) {
                    continue;
                }
                logger.debug(SYS_CODE+".dostart", "==============:"+resChannelsend.getChannelsendCode());
                sendService.doStart(resChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if(null!=resChannelsend)
                {
                    logger.error(SYS_CODE, "=======rere=======:"+resChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(resChannelsend);
                }
            }
        }
    }
}
