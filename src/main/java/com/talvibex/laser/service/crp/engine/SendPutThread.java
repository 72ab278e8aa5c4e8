/*
 * Puts a fixed list of CrpChannelsend items into SendService's queue on its own thread, in list
 * order, and then ends. Unlike EsSendEnginePutThread, each putQueue call has its own try block.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    /**
     * 引擎：队列中增加信息线程
     */
    public static final String SYS_CODE = "service.adapter.crp.SendPutThread";
    private SendService sendService;
    private List<CrpChannelsend> resChannelsendList;

    public SendPutThread(SendService sendService, List<CrpChannelsend> resChannelsendList) {
        this.sendService = sendService;
        this.resChannelsendList = resChannelsendList;
    }

    @Override
    public void run() {
        try {
            off(resChannelsendList);
        } catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
        }
    }

    public void off(List<CrpChannelsend> resChannelsendList) {
        // A null or empty list returns at once without touching the queue.
        if (null == resChannelsendList || resChannelsendList.isEmpty()) return;
        for (CrpChannelsend resChannelsend : resChannelsendList) {
        	// A failure on one item is logged and the loop moves on, so one bad item does not keep
        	// the rest out of the queue.
        	try {
        		sendService.putQueue(resChannelsend);
			}  catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
        }

    }

}
