/*
 * Runs forever as the consumer of OpSendService's queue, taking each RsSenddata, logging its code
 * and passing it to doStart. Any exception is logged and the loop continues, so one failing item
 * does not stop the thread.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OpSendPollThread extends AbstractEtcInfoThread {
    /**
     * Same tag value as OpSendLogPollThread's SYS_CODE.
     */
    public final static String SYS_CODE="rs.SendPollThread";

    private OpSendService sendService;

    public OpSendPollThread(OpSendService sendService) {
        this.sendService = sendService;
    }

    @Override
    public void run() {
        // Declared outside the loop, so a failure in takeQueue logs the previous item's code.
        RsSenddata rsSenddata=null;
        while (true) {
            try {
                rsSenddata=sendService.takeQueue();
                if(null!=rsSenddata){
                    logger.debug(SYS_CODE+".dostart","==============:"+rsSenddata.getSenddataCode());
                    sendService.doStart(rsSenddata);
                }
            }catch (Exception e){
                //处理异常
                logger.error(SYS_CODE,e);
                if(null!=rsSenddata) {
                    logger.error(SYS_CODE,"=======rere=======:"+rsSenddata.getSenddataCode());
                }
            }
        }
    }
}
