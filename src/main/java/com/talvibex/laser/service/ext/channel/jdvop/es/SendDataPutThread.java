/*
 * Producer thread for SendDataService: run puts each PoolSkubean of the list given at construction
 * onto its queue and then ends, and SendDataPollThread consumes them. Each put sits in its own
 * try, so a failing item is logged and the rest are still queued.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;

public class SendDataPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "jdvop.SendDataPutThread";
    private SendDataService sendDataService;

    private List<PoolSkubean> poolSkubeanList;

    public SendDataPutThread(SendDataService sendDataService, List<PoolSkubean> poolSkubeanList) {
        this.sendDataService = sendDataService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {
        try {
            off(poolSkubeanList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<PoolSkubean> poolSkubeanList) {
        // A null or empty list queues nothing.
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;

        }
        boolean putResult;
        for (PoolSkubean sgSendgoodsData : poolSkubeanList) {
            try {
                putResult = sendDataService.putQueue(sgSendgoodsData);
                // Logs every put's result with the item's pool info as JSON, at error level
                // whether the put succeeded or not.
                logger.error(SYS_CODE + ".SendDataPutThread==1==" + putResult, JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsData.getPoolInfo()));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }

        }
    }
}
