/*
 * Starts an auction when its timer fires: calls the internal auctionStartWithTimer API with the
 * timer's auction id, then stores the timer as executed (state 1) and logs the reply.
 */
package com.talvibex.laser.service.auction.job.listener;

import com.talvibex.laser.service.auction.job.dao.TtAuctionTimerMapper;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class AuctionStartListenerImpl extends BaseServiceImpl implements AuctionStartListener {
    private TtAuctionTimerMapper ttAuctionTimerMapper;

    public AuctionStartListenerImpl(){}

    /**
     * auctionStart needs this mapper, and the no-argument constructor leaves it null.
     */
    public AuctionStartListenerImpl(TtAuctionTimerMapper ttAuctionTimerMapper){
        this.ttAuctionTimerMapper = ttAuctionTimerMapper;
    }

    @Override
    public void auctionStart(TtAuctionTimer ttAuctionTimer) {
        String apiCode = "at.atAuction.auctionStartWithTimer";
        Map<String, Object> mapdata = new HashMap<>();
        mapdata.put("auctionId", ttAuctionTimer.getTimerAuctionId());
        // The JSON reply is only logged. The state update below runs whatever it contains.
        String respJson = this.internalInvoke(apiCode, mapdata);

        //当前场次任务已执行
        ttAuctionTimer.setTimerState(1);
        // Writes the timer back by its primary key, now in state 1.
        ttAuctionTimerMapper.updateByPrimaryKey(ttAuctionTimer);

        logger.error("===========场次id：" + ttAuctionTimer.getTimerAuctionId() + "提交定时任务服务返回============" + respJson);
    }
}
