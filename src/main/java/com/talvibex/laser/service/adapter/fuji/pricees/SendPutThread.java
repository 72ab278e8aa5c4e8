/*
 * Producer for the UmUserinfo queue. run passes the list given at construction to off, which feeds
 * each item to SendService.putQueue for SendPollThread to take. A null or empty list queues
 * nothing, and run logs anything thrown outside the per-item handling.
 */
package com.talvibex.laser.service.adapter.fuji.pricees;

import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 多线程类，队列传入
 */
public class SendPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "fuji.SendPutThread";

    //数据队列
    private List<UmUserinfo> umUserinfoList;

    //服务对象
    private SendService sendService;

    public SendPutThread(SendService sendService, List<UmUserinfo> umUserinfoList) {
        this.sendService = sendService;
        this.umUserinfoList = umUserinfoList;
    }

    public void run() {

        try {
            off(umUserinfoList);
        } catch (Exception e) {
            this.logger.error("fuji.SendPutThread.run.e", e);
        }

    }

    /**
     * 放数据到队列
     *
     * @param umUserinfoList
     */
    public void off(List<UmUserinfo> umUserinfoList) {
        if (null == umUserinfoList || umUserinfoList.isEmpty()) {
            return;
        }
        for (UmUserinfo umUserinfo : umUserinfoList) {
            //数据放入队列处理
            try {
                // Each put has its own try block, so a failing item is logged and the loop goes on
                // with the rest of the list. EsSendEnginePutThread, by contrast, stops at the
                // first failure.
                sendService.putQueue(umUserinfo);
            } catch (Exception e) {
                logger.error("fuji.SendPutThread.off.e", e);
            }
        }
    }
}
