/*
 * Pushes one supplied list of channel send records onto SendService's queue for SendPollThread to
 * take.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "pte.SendPutThread";
    private SendService sendService;
    private List<PteChannelsend> pteChannelsendList;
    public SendPutThread(SendService sendService,List<PteChannelsend> pteChannelsendList) {
        this.sendService = sendService;
        this.pteChannelsendList=pteChannelsendList;
    }
    @Override
    public void run() {
        try{
            off(pteChannelsendList);
        }catch (Exception e){
            logger.error(SYS_CODE+".run.e", e);
        }

    }
    public void off(List<PteChannelsend> pteChannelsendList){
        // Null or empty input returns at once.
        if(null==pteChannelsendList||pteChannelsendList.isEmpty()){
            return;
        }
        for (PteChannelsend pteChannelsend:pteChannelsendList){
            // The per-item try keeps one failing put from stopping the loop; the error is logged
            // and the next record is still queued.
            try {
                sendService.putQueue(pteChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE+".off.e", e);
            }
        }
        return;
    }
}
