/*
 * Runs once on its own thread and pushes every record of the list it was built with into
 * OuterCtrlService.putQueue, in list order.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

import java.util.List;

public class OuterCtrlPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE="vd.OuterCtrlPutThread";
    private OuterCtrlService outerCtrlService;
    private List<VdFaccountOuterCtrl> list;
    OuterCtrlPutThread(OuterCtrlService outerCtrlService, List<VdFaccountOuterCtrl> list) {
        this.outerCtrlService = outerCtrlService;
        this.list = list;
    }

    @Override
    public void run() {
        // An exception from putQueue stops the rest of the list from being queued, and it is only
        // logged.
        try {
            off(list);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }


    public void off(List<VdFaccountOuterCtrl> list) {
        // A null or empty list queues nothing.
        if(null ==list || list.isEmpty())
            return ;

        for(VdFaccountOuterCtrl vdFaccountOuterCtrl:list){
            outerCtrlService.putQueue(vdFaccountOuterCtrl);
        }
    }
}
