/*
 * Endless consumer for SendService's queue. Each pass takes one channel send record, logs its code
 * at debug level and calls doStart. If that throws, the record is logged and placed on the error
 * queue. Null takes are skipped.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "pte.SendPollThread";
    private SendService sendService;
    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }
    @Override
    public void run() {

        // Declared outside the loop and cleared on each pass, so a failed take never re-queues the
        // item from the previous pass.
        PteChannelsend pteChannelsend	 = null;
        // Only Exception is caught, so the loop stops only when an Error escapes run.
        while (true){
            pteChannelsend = null;
            try{
                pteChannelsend = sendService.takeQueue();
                if(null != pteChannelsend){
                    logger.debug(SYS_CODE+".dostart", "==============:"+pteChannelsend.getChannelsendCode());
                    sendService.doStart(pteChannelsend);
                }
            }catch (Exception e){
                logger.error(SYS_CODE, e);

                // Reached with a record only when doStart failed, since a failed take leaves the
                // variable null.
                if(null != pteChannelsend){
                    logger.error(SYS_CODE, "=======rere=======:"+pteChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(pteChannelsend);
                }
            }
        }

    }
}
