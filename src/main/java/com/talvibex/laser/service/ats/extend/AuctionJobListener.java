package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;

/**
 * 竞拍定时器回调
 *
 */
public interface AuctionJobListener {

    /**
     * 竞拍结束
     * @param auction 竞拍项目
     */
    public void auctionEnd(AtSingleAuction auction);


}
