/*
 * Feeds a fixed list of goods records into the price queue of SendService on its own thread;
 * SendPollThread takes them from that same service.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "fuji.SendPutThread";

    private SendService sendService;

    private List<RsResourceGoodsDomain> poolSkubeanList;

    public SendPutThread(SendService sendService, List<RsResourceGoodsDomain> poolSkubeanList) {
        this.sendService = sendService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {
        // Only an exception outside the per-item catch, such as one from iterating the list,
        // reaches this handler.
        try {
            off(this.poolSkubeanList);
        } catch (Exception e) {
            logger.error("fuji.SendPutThread.run.e", e);
        }

    }
    /**
     * 将数据存入到队列中
     */
    public void off(List<RsResourceGoodsDomain> poolSkubeanList) {
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;
        }
        for (RsResourceGoodsDomain poolSkubean : poolSkubeanList) {
            // Each put has its own try, so an item that fails to queue is logged and the rest of
            // the list is still queued.
            try {
                sendService.putQueue(poolSkubean);

            }catch (Exception e) {
                logger.error("fuji.SendPutThread.off.e", e);
            }
        }

    }
}
