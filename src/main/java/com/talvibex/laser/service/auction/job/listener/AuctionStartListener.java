/*
 * Defines the callback fired to start an auction session, receiving that session's timer record.
 */
package com.talvibex.laser.service.auction.job.listener;

import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;

public interface AuctionStartListener {

    /**
     * 竞拍开始拍卖事件
     *
     * @param auctionQuartz 定时任务（当前竞拍场次）
     */
    void auctionStart(TtAuctionTimer auctionQuartz);

}
