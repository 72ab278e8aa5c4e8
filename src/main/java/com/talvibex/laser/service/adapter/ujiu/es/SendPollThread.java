package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 轮询队列，逐条处理商品价格数据
 */
public class SendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "fuji.SendPollThread";

    private SendService sendService;
    public SendPollThread(SendService sendService){
        this.sendService = sendService;
    }

    /**
     * Loops forever, and null takes are skipped. Exceptions from taking or processing are
     * logged, and the loop keeps consuming.
     */
    @Override
    public void run() {
        RsResourceGoodsDomain poolSkubean = null;
        while (true) {
            try {
                poolSkubean = sendService.takeQueue();
                if(null != poolSkubean) {
                    sendService.doStart(poolSkubean);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run", e);
            }
        }
    }
}
