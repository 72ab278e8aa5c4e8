/*
 * Runs forever as the consumer of OpSendLogService's queue, taking each RsSenddataLog, logging its
 * log code and passing it to doStart. Any exception, including one from a failed reload inside
 * doStart, is logged and the loop continues.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OpSendLogPollThread extends AbstractEtcInfoThread {
    /**
     * Same tag value as OpSendPollThread's SYS_CODE, so log lines from both threads share it.
     */
    public final static String SYS_CODE="rs.SendPollThread";

    private OpSendLogService opSendLogService;

    public OpSendLogPollThread(OpSendLogService opSendLogService) {
        this.opSendLogService = opSendLogService;
    }

    @Override
    public void run() {
        // Declared outside the loop, so a failure in takeQueue logs the previous item's code.
        RsSenddataLog rsSenddataLog=null;
        while (true) {
            try {
                rsSenddataLog=opSendLogService.takeQueue();
                if(null!=rsSenddataLog){
                    logger.debug(SYS_CODE+".dostart","==============:"+rsSenddataLog.getSenddataLogCode());
                    opSendLogService.doStart(rsSenddataLog);
                }
            }catch (Exception e){
                //处理异常
                logger.error(SYS_CODE,e);
                if(null!=rsSenddataLog) {
                    logger.error(SYS_CODE,"=======rere=======:"+rsSenddataLog.getSenddataLogCode());
                }
            }
        }
    }
}
