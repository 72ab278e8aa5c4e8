/*
 * Runs an endless consumer loop for SendAddOrRemoveGoodsService. It calls takeQueue, casts the
 * result to JdResponseMessageContentDomain and passes any non-null message to doStart. If
 * processing throws, the exception is logged and the message goes to putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendAddOrRemoveGoodsPollThread extends AbstractEtcInfoThread {

    private SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;

    public static final String SYS_CODE ="jdjos.SendMessagePollThread";

    public SendAddOrRemoveGoodsPollThread(SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService) {
        this.sendAddOrRemoveGoodsService = sendAddOrRemoveGoodsService;
    }

    @Override
    public void run() {
        JdResponseMessageContentDomain jdResponseMessageContentDomain= null;
        // There is no exit condition. Exceptions are caught inside the loop, so one failing
        // message never ends the thread.
        while (true) {
            try {
                jdResponseMessageContentDomain= (JdResponseMessageContentDomain) sendAddOrRemoveGoodsService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendAddOrRemoveGoodsService.doStart(jdResponseMessageContentDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // The guard keeps a null from ever reaching putErrorQueue.
                if(null != jdResponseMessageContentDomain){
                    sendAddOrRemoveGoodsService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
