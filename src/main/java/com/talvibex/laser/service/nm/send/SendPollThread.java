package com.talvibex.laser.service.nm.send;

import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 拉取线程
 */
public class SendPollThread extends AbstractEtcInfoThread {
    public final static String SYS_CODE="NO.SendPollThread";

    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    /**
     * Loops forever with no exit; each pass blocks on the queue and a failure never ends the
     * thread.
     */
    public void run() {
        // Declared outside the loop and cleared at the start of each pass, so a failure in
        // takeQueue never re-queues the previous item.
        NmNo nmNo=null;

        while (true) {
            nmNo = null;
            try{
                nmNo = sendService.takeQueue();
                if (null != nmNo) {
                    logger.debug(SYS_CODE+".dostart","==============:"+nmNo.getNoId());
                    sendService.doStart(nmNo);
                }
            }catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only items that were actually taken are pushed to the error queue; the thread
                // keeps running either way.
                if (null != nmNo) {
                    logger.error(SYS_CODE,"=======rere=======:"+nmNo.getNoId());
                    sendService.putErrorQueue(nmNo);
                }
            }
        }
    }



}
