/*
 * In a single run, enqueues a list of DisChannelsend items, supplied at construction, into
 * SendpmService. Each item is tried on its own, so a failing putQueue is logged and the remaining
 * items still go in.
 */
package com.talvibex.laser.service.distribution.espm;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendpmPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE="dis.SendPutThread";
    private SendpmService sendService;

    private List<DisChannelsend> disChannelsendList;


    public SendpmPutThread(SendpmService sendService,List<DisChannelsend> disChannelsendList) {
        this.sendService = sendService;
        this.disChannelsendList = disChannelsendList;
    }

    @Override
    public void run() {
        try{
            // Runs once: after off returns, the thread has no further work.
            off(disChannelsendList);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e", e);
        }
    }
    public void off(List<DisChannelsend> disChannelsends) {
        // Nothing is queued for a null or empty list.
        if(null==disChannelsends||disChannelsends.isEmpty()){
            return;
        }
        for(DisChannelsend disChannelsend : disChannelsends){
            try{
                sendService.putQueue(disChannelsend);
            }catch (Exception e){
                // The failure is logged per item, so the loop moves on to the next element.
                this.logger.error(SYS_CODE+".off.e", e);
            }
        }
    }
}
