/*
 * Consumer loop for WhChannelsend records that takes each record from SendService's queue and runs
 * SendService.doStart on it; the loop never exits.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;

public class SendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "wh.SendPollThread";
    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    @Override
    public void run() {
        WhChannelsend scp = null;
        // There is no exit condition, so the thread keeps polling for as long as it runs.
        while (true) {
            try {
                scp = sendService.takeQueue();
                if (null != scp) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + scp.getChannelsendCode());
                    sendService.doStart(scp);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // A failed record is logged under its send code and put on the error queue, and
                // the loop then carries on with the next record.
                if (null != scp) {
                    logger.error(SYS_CODE, "=======rere=======:" + scp.getChannelsendCode());
                    sendService.putErrorQueue(scp);
                }
            }
        }
    }

}
