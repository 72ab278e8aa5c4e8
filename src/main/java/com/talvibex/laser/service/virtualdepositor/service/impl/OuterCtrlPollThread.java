/*
 * Runs forever as a consumer: it takes a VdFaccountOuterCtrl from OuterCtrlService.takeQueue and
 * passes any non-null record to doStart. Any exception is logged, the record last taken goes to
 * putErrorQueue, and polling starts again.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

public class OuterCtrlPollThread extends AbstractEtcInfoThread{
    public static final String SYS_CODE="vd.OuterCtrlPollThread";
    private OuterCtrlService outerCtrlService;
    OuterCtrlPollThread(OuterCtrlService outerCtrlService) {
        this.outerCtrlService = outerCtrlService;
    }
    @Override
    public void run() {
        logger.info(SYS_CODE + ".run","start");
        // Declared outside both loops so that the catch block can still reach the record that was
        // being handled when doStart threw.
        VdFaccountOuterCtrl vdFaccountOuterCtrl=null;
        // The outer loop re-enters the inner loop after each caught exception, so one failing
        // record does not end the thread.
        while (true) {
            try {
                while (true) {
                    vdFaccountOuterCtrl= (VdFaccountOuterCtrl)outerCtrlService.takeQueue();//消息处理
                    // A null result from takeQueue is skipped, and the inner loop goes straight
                    // back to taking the next record.
                    if(null!=vdFaccountOuterCtrl){
                        outerCtrlService.doStart(vdFaccountOuterCtrl);
                    }
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if(null!=vdFaccountOuterCtrl){
                    outerCtrlService.putErrorQueue(vdFaccountOuterCtrl);
                }
            }
        }
    }


}
