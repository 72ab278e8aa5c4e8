/*
 * Runs once to turn a list of SKUs into ChannelGoodsBean items on SendService's queue. For each
 * SKU it looks up the goods record by goods code and tenant code, fills a bean with the channel,
 * the SKU, that record and the shared flag, then puts it. A failure on one SKU is logged and the
 * loop moves on to the next.
 */
package com.talvibex.laser.service.resources.channeles;


import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Queues one ChannelGoodsBean per SKU of one page on SendService for a channel, with the SKU's
 * goods (by its goods code, from the service the callers pass), carrying the same flag for every item.
 */
public class SendChannelSkuPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "rs.channeles.SendChannelSkuPutThread";

    private SendService sendService;

    private List<RsSku> rsSkuList;

    private DisChannel disChannel;

    private boolean flag;

    private RsResourceGoodsService rsResourceGoodsService;

    public SendChannelSkuPutThread(SendService sendService, List<RsSku> rsSkuList, DisChannel disChannel, boolean flag, RsResourceGoodsService rsResourceGoodsService) {
        this.sendService = sendService;
        this.rsSkuList = rsSkuList;
        this.disChannel = disChannel;
        this.flag = flag;
        this.rsResourceGoodsService = rsResourceGoodsService;
    }

    public void run() {
        try {
            if (null == rsSkuList || rsSkuList.isEmpty()) {
                return;
            }
            for (RsSku rsSku : rsSkuList) {
                try {
                    ChannelGoodsBean channelGoodsBean = new ChannelGoodsBean();
                    channelGoodsBean.setFlag(flag);
                    channelGoodsBean.setDisChannel(disChannel);
                    channelGoodsBean.setRsSku(rsSku);
                    // The lookup runs on this thread once per SKU. If it throws, or rsSku is null,
                    // the catch below skips that SKU without queueing a bean.
                    channelGoodsBean.setRsResourceGoods(rsResourceGoodsService.getResourceGoodsByCodeStr(rsSku.getGoodsCode(), rsSku.getTenantCode()));
                    sendService.putQueue(channelGoodsBean);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".putQueue.e", e);
                }
            }
        } finally {
            // The references are cleared in finally, even after the empty-list return. A second
            // call to run therefore sees a null list and returns without queueing anything.
            this.rsSkuList = null;
            this.disChannel = null;
        }
    }
}
