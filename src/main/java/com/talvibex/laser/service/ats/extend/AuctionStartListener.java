package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;

/**
 * 竞拍开始监听
 *
 */
public interface AuctionStartListener {

    /**
     * 竞拍开始
     * @param auction 竞拍项目
     */
    public void auctionStart(AtSingleAuction auction);
}
