/*
 * Runs settlement of auction timers one at a time. Producers append TtAuctionTimer objects to an
 * unbounded deque. One pooled worker takes them in order and calls
 * AuctionCleaningListener.auctionGoodsInfoCleaning for each, logging the queue length before and
 * after. start() launches that loop, and getQueueSize reports how many timers are still waiting.
 */
package com.talvibex.laser.service.auction.job.queue;

import com.talvibex.laser.service.auction.job.listener.AuctionCleaningListener;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.auction.job.thread.ThreadFactoryImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class CleaningQueue implements Runnable {

    public CleaningQueue(AuctionCleaningListener listener) {
        this.listener = listener;
        this.cleaningQueue = new LinkedBlockingDeque<>();
        // With poolSize fixed at 1 by its initializer, listener calls never overlap, so
        // settlements run strictly one after another.
        this.exService = Executors.newFixedThreadPool(poolSize, new ThreadFactoryImpl("AUCTION_CLEANING_WORKER_", true));
    }

    public void start() throws Exception {
        Thread t = new Thread(this);
        t.start();
    }

    public void addAuction(TtAuctionTimer auctionTimer) {
        cleaningQueue.add(auctionTimer);
    }

    public void removeAuction(TtAuctionTimer auctionTimer) {
        cleaningQueue.remove(auctionTimer);
    }
    
    /**
     * This is only a snapshot: the worker may take an element right after it returns, and a timer
     * already being processed is not counted.
     */
    public int getQueueSize() {
        return cleaningQueue.size();
    }

    @Override
    public void run() {
        exService.execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // Because Exception is caught, any listener failure is printed and the outer
                    // loop restarts the take loop, which keeps the single worker alive.
                    try {
                        do {
                            logger.error("===========结算队列： ===================取出前===============", "队列长度【" + cleaningQueue.size() + "】");
                            TtAuctionTimer timer = cleaningQueue.take();
                            if (null == timer) {
                                Thread.sleep(100);
                                continue;
                            } else {
                                // A fresh empty map is passed for every timer, so nothing put into
                                // it carries over from one settlement to the next.
                                listener.auctionGoodsInfoCleaning(timer, new HashMap<>());
                                logger.error("===========结算队列： ===================取出后===============", "队列长度【" + cleaningQueue.size() + "】");
                            }
                        } while (true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private final SupperLogUtil logger = new SupperLogUtil(getClass());
    private AuctionCleaningListener listener;
    private BlockingQueue<TtAuctionTimer> cleaningQueue;
    private ExecutorService exService;
    private final int poolSize = 1;

}
