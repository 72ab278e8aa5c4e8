package com.talvibex.laser.service.auction.job.listener;

/**
 * Fired when a session ends. It receives only the session ID and tenant, not the timer row.
 */
public interface AuctionEndListener {
    /**
     * 竞拍结束事件
     *
     * @param auctionId 场次ID
     * @param tenantCode 租户号
     */
    void auctionEnd(String auctionId, String tenantCode);

}
