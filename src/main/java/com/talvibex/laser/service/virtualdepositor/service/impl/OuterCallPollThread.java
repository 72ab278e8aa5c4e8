/*
 * Consumer loop for OuterCtrlCallService. It takes one VdFaccountOuterCtrl at a time from the
 * service's queue and passes it to doStart, which forwards it to
 * VdFaccountService.sendOuterCtrlCall. A record whose call throws is moved to the error queue.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

public class OuterCallPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.OuterCallPollThread";

    private  OuterCtrlCallService outerCtrlCallService ;

    OuterCallPollThread(OuterCtrlCallService outerCtrlCallService){
        this.outerCtrlCallService=outerCtrlCallService;
    }

    @Override
    public void run() {

        logger.info(SYS_CODE+".run","start");
        VdFaccountOuterCtrl vdFaccountOuterCtrl =null;
        // Runs without an exit condition for as long as the thread lives.
        while (true) {

            try {
            	vdFaccountOuterCtrl =( VdFaccountOuterCtrl) outerCtrlCallService.takeQueue();

                if (null != vdFaccountOuterCtrl ) {
                	outerCtrlCallService.doStart(vdFaccountOuterCtrl);
                }

            } catch (Exception e) {
                // The exception is logged and the loop goes on to the next record.
                logger.error(SYS_CODE, e);
                if (null != vdFaccountOuterCtrl ) {
                	outerCtrlCallService.putErrorQueue(vdFaccountOuterCtrl);
                }

            }

        }

    }
}
