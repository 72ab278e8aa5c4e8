/*
 * Runs an endless consumer loop that takes CdCardplist items from SendService through takeQueue
 * and hands each non-null one to SendService.doStart. An exception from a take or from doStart is
 * logged and the loop goes on to the next item, so the thread never ends by itself.
 */
package com.talvibex.laser.service.cd.send;

import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

@SuppressWarnings({"all"})
public class SendPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "cd.CARDP.SendPollThread";
    private SendService sendService;


    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }


    @Override
    public void run() {
        CdCardplist cdCardplist = null;
        while (true) {
            try {
                cdCardplist = (CdCardplist) sendService.takeQueue();
                if (null == cdCardplist) {
                    // A null take is skipped here and never passed on; doStart would only log it
                    // and return anyway.
                    continue;
                }
                logger.debug(SYS_CODE+".dostart", "==============:" + cdCardplist.getCardplistCode());
                sendService.doStart(cdCardplist);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if(null != cdCardplist) {
                    logger.error(SYS_CODE, "=======rere=======:" + cdCardplist.getCardplistCode());
                }
            }
        }
    }

}
