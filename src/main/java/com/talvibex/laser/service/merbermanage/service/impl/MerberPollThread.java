/*
 * Runs an endless worker loop: it pulls MmMerber items from the MerberService queue, hands each to
 * doStart, and on any exception logs it and moves that item to the error queue.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.merbermanage.model.MmMerber;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class MerberPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "mm.MerberPollThread";

    private MerberService merberService;

    /**
     * Package-private, so only classes in this package can build the thread around the
     * MerberService whose queue it drains.
     */
    MerberPollThread(MerberService merberService) {
        this.merberService = merberService;
    }

    public void run() {
        logger.info(SYS_CODE + ".run", "start");
        MmMerber mmMerber = null;
        while (true) {

            // Reset every pass, so a failure inside takeQueue cannot push the previous pass's item
            // onto the error queue again.
            mmMerber = null;
            try {
                mmMerber = merberService.takeQueue();
                if (null == mmMerber) {
                    continue;
                }
                merberService.doStart(mmMerber);
            } catch (Exception ee) {
                logger.error(SYS_CODE, ee);
                if (null != mmMerber) {
                    merberService.putErrorQueue(mmMerber);
                }
            }

        }
    }
}
