/*
 * Pushes a fixed list of CrmsChannelSend items into SendService's queue once, in list order, for
 * SendPollThread to take and process.
 */
package com.talvibex.laser.service.crms.engine;

import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "service.crms.SendPutThread";

    private SendService sendService;

    private List<CrmsChannelSend> crmsChannelSendList;


    public SendPutThread(SendService sendService,List<CrmsChannelSend> crmsChannelSendList){
        this.sendService=sendService;
        this.crmsChannelSendList = crmsChannelSendList;
    }

    @Override
    public void run() {
        try {
            // off already catches per-item failures, so this catch only sees errors raised outside
            // putQueue.
            off(crmsChannelSendList);
        } catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
        }
    }


    public void off(List<CrmsChannelSend> resChannelsendList){
        if(null==resChannelsendList || resChannelsendList.isEmpty()){
            return ;
        }
        for (CrmsChannelSend resChannelsend:resChannelsendList) {
            // Each putQueue call has its own try, so one failing item is logged and the rest are
            // still queued.
            try {
                sendService.putQueue(resChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE+".off.e", e);
            }
        }
    }



}
