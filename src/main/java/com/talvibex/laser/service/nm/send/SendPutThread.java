/*
 * Feeds a fixed list of NmNo records into SendService's queue once, on its own thread, for
 * SendPollThread to take and process.
 */
package com.talvibex.laser.service.nm.send;

import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 放入队列线程
 */
public class SendPutThread extends AbstractEtcInfoThread {
    public final static String SYS_CODE="NO.SendPutThread";

    private SendService sendService;
    private List<NmNo> nmNoList;


    public SendPutThread(SendService sendService,List<NmNo> nmNoList) {
        this.sendService = sendService;
        this.nmNoList = nmNoList;
    }

    public void run() {

        try{
            off(nmNoList);
        }catch (Exception e){
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<NmNo> nmNoList) {

        // A null or empty list ends the run without touching the queue.
        if (null == nmNoList || nmNoList.isEmpty()) {
            return;
        }
        for (NmNo nmNo : nmNoList) {
            // Each record is queued in its own try, so one failed putQueue is logged and the
            // remaining records are still offered.
            try {
                sendService.putQueue(nmNo);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }

}
