/*
 * Queues a fixed list of EmChannelSendList items into EsSendEngineService once, when the thread
 * runs. The off method returns at once on a null or empty list, and otherwise calls putQueue for
 * each item in order.
 */
package com.talvibex.laser.service.em.es;

import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;
    private List<EmChannelSendList> resChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<EmChannelSendList> resChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.resChannelsendlistList = resChannelsendlistList;
    }

    @Override
    public void run() {
        try {
        	//队列添加
        	off(resChannelsendlistList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /* 通知队列 */
    public void off(List<EmChannelSendList> resChannelsendlistList) {
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty())
            return;
        // There is no per-item catch here. An exception from putQueue ends the loop, so the later
        // items stay unqueued, and run only logs the exception.
        for (EmChannelSendList resChannelsendlist : resChannelsendlistList)
        	esSendEngineService.putQueue(resChannelsendlist);
    }



}
