/*
 * Runs an endless consumer for the esoc send engine: it takes DisChannelsendlist items from the
 * queue of a shared EsocSendEngineService and passes each one to doStart. EsocSendEnginePutThread
 * fills the same queue. If processing throws, the item in hand goes to the service's error queue
 * and consumption continues.
 */
package com.talvibex.laser.service.distribution.esoc;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 
 * EsocSendEnginePollThread: 任务消费服务
 * 
 *
 */
public class EsocSendEnginePollThread extends AbstractEtcInfoThread {

    /**
     * Prefix for the log tags; debug lines add .dostart to it.
     */
    public final static String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsocSendEngineService esSendEngineService;

    public EsocSendEnginePollThread(EsocSendEngineService esSendEngineService)
    {
        this.esSendEngineService = esSendEngineService;
    }

    public void run()
    {
        DisChannelsendlist disChannelsendlist = null;
        // 出现异常后继续消费
        while (true)
        {
            try
            {
                // Only an exception breaks out of this loop. The outer loop then re-enters it, so
                // the consumer keeps running after a failure.
                while (true)
                {
                    disChannelsendlist = (DisChannelsendlist) esSendEngineService.takeQueue();
                    // takeQueue may return null, and null results are skipped.
                    if (null != disChannelsendlist)
                    {
                        logger.debug(SYS_CODE + ".dostart", "==============:"
                                + disChannelsendlist.getChannelsendlistCode());
                        esSendEngineService.doStart(disChannelsendlist);
                    }
                }
            }
            catch (Exception e)
            {
                logger.error(SYS_CODE, e);
                // Still holds the last item taken, which is the item sent to putErrorQueue. It is
                // null only before the first take.
                if (null != disChannelsendlist)
                {
                    // 这里是处理未成功接口信息
                    logger.error(SYS_CODE, "=======rere=======:" + disChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(disChannelsendlist);
                }
            }
        }
    }
}
