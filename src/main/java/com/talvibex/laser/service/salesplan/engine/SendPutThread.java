/*
 * A one-shot producer that enqueues a list of SpChannelsend records into SendService, where
 * SendPollThread takes them. It logs failures and then ends, without retrying any item.
 */
package com.talvibex.laser.service.salesplan.engine;

import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread   extends AbstractEtcInfoThread {

    public static final String SYS_CODE="sp.SendPutThread";
    private SendService sendService;

    private List<SpChannelsend> cpRechargeSendList;

    public SendPutThread(SendService sendService, List<SpChannelsend> resChannelsendList){
        this.sendService=sendService;
        this.cpRechargeSendList=resChannelsendList;
    }

    @Override
    public  void run(){
        try {

            off(cpRechargeSendList);

        }catch (Exception e) {
            logger.error(SYS_CODE+".run.e",e);
        }

    }
    public void off(List<SpChannelsend> resChannelsendList) {
        // A null or empty list does nothing.
        if (null == resChannelsendList || resChannelsendList.isEmpty()) {
            return;
        }
        for (SpChannelsend resChannelsend : resChannelsendList) {
            // Each put has its own catch, so one failed enqueue is logged and the loop continues
            // with the next record.
            try {
                sendService.putQueue(resChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e",e);
            }
        }
    }
}
