/*
 * Puts a fixed list of DisChannelsendlist items into the EsSendEngineService queue once, on its
 * own thread, and then ends.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * ES引擎同步，将数据放入队列
 * 
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    /** 消息发送服务类 */
    private EsSendEngineService esSendEngineService;

    /** 待放入队列的数据列表 */
    private List<DisChannelsendlist> disChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<DisChannelsendlist> disChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.disChannelsendlistList = disChannelsendlistList;
    }

    public void run() {

        try {
            try {
                // Exceptions from off are logged here, so they never propagate out of run.
                this.off(disChannelsendlistList);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run.e", e);
            }
        } finally {
        }
    }

    public void off(List<DisChannelsendlist> disChannelsendlistList) {
        // A null or empty list queues nothing.
        if (null == disChannelsendlistList || disChannelsendlistList.isEmpty()) {
            return;
        }
        // There is no per-item catch, so if putQueue throws, the remaining items are not queued
        // and the exception reaches run. SendPutThread, by contrast, keeps going.
        for (DisChannelsendlist disChannelsendlist : disChannelsendlistList) {
            esSendEngineService.putQueue(disChannelsendlist);
        }
    }

}
