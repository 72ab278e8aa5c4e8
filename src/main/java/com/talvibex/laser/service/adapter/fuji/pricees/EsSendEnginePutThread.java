/*
 * Fills the ViewElabalSend queue that EsSendEnginePollThread drains. The thread is built with a
 * service and a list, and run pushes each list item into the service's queue through putQueue. A
 * null or empty list queues nothing.
 */
package com.talvibex.laser.service.adapter.fuji.pricees;

import com.talvibex.laser.service.adapter.fuji.model.ViewElabalSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 多线程类，队列传入
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    //数据队列
    private List<ViewElabalSend> infdbShopstocklistList;

    //服务对象
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<ViewElabalSend> infdbShopstocklistList) {
        this.esSendEngineService = esSendEngineService;
        this.infdbShopstocklistList = infdbShopstocklistList;
    }

    public void run() {

        try {
            // An exception from any putQueue call ends off early, so items after the failing one
            // are not queued. It is logged here and the thread then finishes.
            off(infdbShopstocklistList);
        } catch (Exception e) {
            this.logger.error("EsEnginePutThread.ContractPutThread.run.e", e);
        }

    }

    /**
     * 放数据到队列
     *
     * @param infdbShopstocklistList
     */
    public void off(List<ViewElabalSend> infdbShopstocklistList) {
        if (null == infdbShopstocklistList || infdbShopstocklistList.isEmpty()) {
            return;
        }
        for (ViewElabalSend infdbShopstock : infdbShopstocklistList) {
            //数据放入队列处理
            esSendEngineService.putQueue(infdbShopstock);
        }
    }
}
