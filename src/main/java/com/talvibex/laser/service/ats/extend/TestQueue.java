/*
 * Test driver that starts an AuctionQueue with a listener that does nothing and queues one newly
 * constructed auction.
 */
package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class TestQueue implements AuctionTimerListener {
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    @Override
    public void putAuctionToTimer(AtSingleAuction auction) {

    }

    public static void main(String[] args) {
        TestQueue tq = new TestQueue();
        try {
            AuctionQueue aq = new AuctionQueue(tq);
            aq.start();
            // The auction is added after start, so the worker thread may already be waiting on the
            // queue when it arrives.
            aq.addAuction(new AtSingleAuction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
