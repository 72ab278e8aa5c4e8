/*
 * Feeds one fixed list of DisChannelsendlist items into the queue of a shared
 * EsocSendEngineService, where EsocSendEnginePollThread consumes them. Each instance makes a
 * single pass and then ends.
 */
package com.talvibex.laser.service.distribution.esoc;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 接口信息放入队列处理
 * 
 *
 */
public class EsocSendEnginePutThread extends AbstractEtcInfoThread {

    public final static String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsocSendEngineService esSendEngineService;

    private List<DisChannelsendlist> disChannelsendlistList;

    public EsocSendEnginePutThread(EsocSendEngineService esSendEngineService,List<DisChannelsendlist> disChannelsendlistList)
    {
        this.esSendEngineService = esSendEngineService;
        this.disChannelsendlistList = disChannelsendlistList;
    }

    public void run()
    {
        // Any exception from off is logged, so the thread finishes without an uncaught error.
        try
        {
            off(disChannelsendlistList);
        }
        catch (Exception e)
        {
            // 如果有异常继续处理
            logger.error(SYS_CODE + ".run.e", e);
        }

    }

    public void off(List<DisChannelsendlist> disChannelsendlistList)
    {
        // A null or empty list queues nothing.
        if (null == disChannelsendlistList || disChannelsendlistList.isEmpty()) return;
        // Items are queued in list order. An exception from putQueue ends the loop, so the
        // remaining items are not queued.
        for (DisChannelsendlist disChannelsendlist : disChannelsendlistList)
        {
            esSendEngineService.putQueue(disChannelsendlist);
        }
    }
}
