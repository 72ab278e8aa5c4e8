/*
 * Puts a given list of DisChannelsend items into the SendService queue once, on its own thread,
 * and then ends.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 异步处理队列
 * 
 */
public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "dis.SendPutThread";

    /** 发送服务类 */
    private SendService sendService;

    /** 待放入队列的数据列表 */
    private List<DisChannelsend> disChannelsendList;

    public SendPutThread(SendService sendService, List<DisChannelsend> disChannelsendList) {
        this.sendService = sendService;
        this.disChannelsendList = disChannelsendList;
    }

    public void run() {

        try {
            try {
                // Logs anything thrown by off, so run never fails outward.
                this.off(disChannelsendList);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run.e", e);
            }
        } finally {
        }
    }

    public void off(List<DisChannelsend> disChannelsendList) {
        // A null or empty list does nothing.
        if (null == disChannelsendList || disChannelsendList.isEmpty()) {
            return;
        }
        for (DisChannelsend disChannelsend : disChannelsendList) {
            // The catch sits inside the loop, so when putQueue fails for one item the error is
            // logged and the remaining items are still queued.
            try {
                sendService.putQueue(disChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }

}
