package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;

/**
 * 竞拍定时器回调
 *
 */
public interface AuctionTimerListener {

    /**
     * 放入到定时器
     *
     * @param auction 竞拍项目
     */
    public void putAuctionToTimer(AtSingleAuction auction);


}
