/*
 * Turns a timer callback's JSON parameter into an AtAuction and hands it to the listener given at
 * construction, then prints the callback time.
 */
package com.talvibex.laser.service.at.extend;

import cn.hutool.core.date.DateUtil;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;

/**
 * 竞拍定时器任务
 *
 */
public class AuctionTimerAction implements TimerAction {

    private AuctionStartListener listener;

    public AuctionTimerAction(AuctionStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void action(String param) {
        // A null parameter skips both parsing and the listener, but the timestamp line below still
        // prints.
        if (null != param) {
            AtAuction auction = (AtAuction) JsonUtil.buildNonDefaultBinder().getJsonToObject(param, AtAuction.class);
            listener.auctionStart(auction);

        }
        System.out.println("===================定时器回调==========" + DateUtil.formatDateTime(new Date()));
    }
}
