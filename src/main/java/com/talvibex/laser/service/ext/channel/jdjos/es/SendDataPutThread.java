/*
 * When the thread runs, it enqueues a list of PoolSkubean items, fixed at construction, into
 * SendDataService through putQueue. SendDataPollThread takes them from that service.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendDataPutThread extends  AbstractEtcInfoThread{

    private SendDataService sendService;
    private List<PoolSkubean> poolSkubeanList;
    public static final String SYS_CODE ="jdjos.SendPutThread";

    public SendDataPutThread(SendDataService sendService, List<PoolSkubean> poolSkubeanList) {
        this.sendService = sendService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {
        try {
            off(this.poolSkubeanList);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e",e);
        }
    }

    /**
     * A null or empty list does nothing. Items are enqueued in list order.
     */
    public void off(List<PoolSkubean> poolSkubeanList) {
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;
        }
        for (PoolSkubean sgSendgoodsData : poolSkubeanList) {
            // Each item has its own try block. A putQueue failure is logged and the remaining
            // items are still enqueued.
            try {
                // Before each enqueue, the item's pool info is logged at error level as an extra
                // argument.
                logger.error(SYS_CODE+".SendDataPutThread==1==", sgSendgoodsData.getPoolInfo());
                sendService.putQueue(sgSendgoodsData);
            } catch (Exception e) {
                logger.error(SYS_CODE+".off.e", e );
            }
        }
    }
}
