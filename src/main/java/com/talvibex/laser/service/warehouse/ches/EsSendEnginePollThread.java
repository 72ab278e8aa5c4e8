/*
 * Runs forever as a consumer that takes WhChannelsendlist records from EsSendEngineService and
 * processes each with doStart. On any exception it logs the error and hands the record to the
 * service's error queue.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    @Override
    public void run() {
        // Declared outside the loop so the catch block can still see the record that was being
        // processed.
        WhChannelsendlist scp = null;
        while (true) {
            try {
                scp = esSendEngineService.takeQueue();
                // A null from takeQueue is skipped and the loop polls again.
                if (null != scp) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + scp.getChannelsendlistCode());
                    esSendEngineService.doStart(scp);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != scp) {
                    logger.error(SYS_CODE, "=======rere=======:" + scp.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(scp);
                }
            }
        }
    }

}
