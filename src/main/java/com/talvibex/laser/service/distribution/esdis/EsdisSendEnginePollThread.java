/*
 * Runs an endless consumer for the esdis send engine: it takes DisChannelsendlist items from the
 * queue of a shared EsdisSendEngineService and passes each one to doStart.
 * EsdisSendEnginePutThread fills the same queue. When processing fails, the item being handled
 * goes to the service's error queue, and the loop then carries on.
 */
package com.talvibex.laser.service.distribution.esdis;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 
 * EsdisSendEnginePollThread: 任务消费服务
 * 
 *
 */
public class EsdisSendEnginePollThread extends AbstractEtcInfoThread {

    public final static String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsdisSendEngineService esSendEngineService;

    public EsdisSendEnginePollThread(EsdisSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
        DisChannelsendlist disChannelsendlist = null;
        // 出现异常后继续消费
        while (true) {
            try {
                // The inner loop only ends when an exception is thrown. The outer loop then
                // re-enters it, so one failed item does not stop the consumer.
                while (true) {
                    disChannelsendlist = (DisChannelsendlist) esSendEngineService.takeQueue();
                    // takeQueue can return null, and a null result is skipped without being
                    // processed.
                    if (null != disChannelsendlist) {
                        logger.debug(SYS_CODE + ".dostart", "==============:" + disChannelsendlist.getChannelsendlistCode());
                        esSendEngineService.doStart(disChannelsendlist);
                    }
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // The variable still holds the last item taken, and that item goes to
                // putErrorQueue. It is null only if no item has been taken yet.
                if (null != disChannelsendlist) {
                    // 这里是处理未成功接口信息
                    logger.error(SYS_CODE, "=======rere=======:" + disChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(disChannelsendlist);
                }
            }
        }
    }

}
