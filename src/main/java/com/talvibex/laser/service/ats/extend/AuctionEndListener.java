package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;

/**
 * 竞拍结束监听
 */
public interface AuctionEndListener {

    /**
     * 竞拍结束
     * @param auction 竞拍项目
     * @param info 竞拍子项目
     */
    public void auctionEnd(AtSingleAuction auction, AtSingleAuctionGinfo info);
}
