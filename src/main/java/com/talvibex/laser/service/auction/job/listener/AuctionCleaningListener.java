/*
 * Defines the callback for cleaning up a goods-level auction timer, passing the timer and a string
 * map of cleaning parameters.
 */
package com.talvibex.laser.service.auction.job.listener;

import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;

import java.util.Map;

public interface AuctionCleaningListener {
    /**
     * 竞拍商品清理
     *
     * @param goodsInfoQuartz    定时任务（竞拍商品）
     * @param cleaningParamsData 清理数据参数
     */
    void auctionGoodsInfoCleaning(TtAuctionTimer goodsInfoQuartz, Map<String, String> cleaningParamsData);

}
