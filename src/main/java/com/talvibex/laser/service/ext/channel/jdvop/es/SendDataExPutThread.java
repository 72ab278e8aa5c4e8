/*
 * One-shot producer that puts each PoolSkubean in a given list onto SendDataExService's queue,
 * logging every put result together with the item's pool info as JSON.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;

public class SendDataExPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "jdvop.SendDataExPutThread";
    private SendDataExService sendDataExService;

    private List<PoolSkubean> poolSkubeanList;

    public SendDataExPutThread(SendDataExService sendDataExService, List<PoolSkubean> poolSkubeanList) {
        this.sendDataExService = sendDataExService;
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

    /**
     * A null or empty list does nothing and nothing is logged.
     */
    public void off(List<PoolSkubean> poolSkubeanList) {
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;

        }
        boolean putResult;
        for (PoolSkubean sgSendgoodsData : poolSkubeanList) {
            // Each put has its own try/catch, so a failing item is logged and the loop moves on to
            // the rest of the list. In EsSendEngineExPutThread, by contrast, one exception ends
            // the loop.
            try {
                putResult = sendDataExService.putQueue(sgSendgoodsData);
                // The put result is only logged: a false result neither retries nor stops the
                // loop.
                logger.error(SYS_CODE + ".SendDataPutThread==1==" + putResult, JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsData.getPoolInfo()));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }

        }
    }
}
