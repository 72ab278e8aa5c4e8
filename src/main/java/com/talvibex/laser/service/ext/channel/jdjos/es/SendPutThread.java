/*
 * Adds a batch of PoolSkubean items to SendService from a separate thread. run calls off, which
 * walks the list and calls putQueue for each item. A null or empty list does nothing.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 发送消息入队线程
 *
 */
public class SendPutThread extends AbstractEtcInfoThread {

    /** 系统编码 */
    public static final String SYS_CODE = "fuji.SendPutThread";

    /** 发送通道服务类 */
    private SendService sendService;

    /** 待入队消息 */
    private List<PoolSkubean> poolSkubeanList;

    /**
     *
     * @param sendService 下单发送消息队列
     *
     * @param poolSkubeanList
     *            待入队消息
     */
    public SendPutThread(SendService sendService, List<PoolSkubean> poolSkubeanList) {
        this.sendService = sendService;
        // Only the reference is stored, so the list contents at the time run executes are what get
        // enqueued.
        this.poolSkubeanList = poolSkubeanList;
    }

    public void run() {
        try {
            off(poolSkubeanList);
        } catch (Exception e) {
            super.logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     *
     * @param poolSkubeanList
     *            {@link PoolSkubean} 发送消息
     */
    public void off(List<PoolSkubean> poolSkubeanList) {
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;
        }
        // Each putQueue call has its own try, so a failing item is logged and the remaining items
        // are still enqueued.
        for (PoolSkubean poolSkubean : poolSkubeanList) {
            try {
                sendService.putQueue(poolSkubean);
            } catch (Exception e) {
                super.logger.error(SYS_CODE + ".off.e", e);
            }
        }

    }
}
