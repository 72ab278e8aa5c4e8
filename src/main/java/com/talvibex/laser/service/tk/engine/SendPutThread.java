/*
 * Feeds a batch of channel sends into SendService's queue. run passes the constructor's list to
 * off, which calls putQueue once per item in order.
 */
package com.talvibex.laser.service.tk.engine;

import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    /**
     * 引擎：队列中增加信息线程
     */
    public static final String SYS_CODE = "service.adapter.tk.SendPutThread";
    private SendService sendService;
    private List<TkChannelsend> resChannelsendList;

    public SendPutThread(SendService sendService, List<TkChannelsend> resChannelsendList) {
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

    public void off(List<TkChannelsend> resChannelsendList) {
        // A null or empty list queues nothing.
        if (null == resChannelsendList || resChannelsendList.isEmpty()) return;
        for (TkChannelsend resChannelsend : resChannelsendList) {
        	// Each item has its own catch, so a failed putQueue is logged and the remaining items
        	// are still queued.
        	try {
        		sendService.putQueue(resChannelsend);
			}  catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
        }

    }

}
