/*
 * Feeds auction timers to a listener one at a time. Callers push TtAuctionTimer objects onto an
 * unbounded deque. A single pooled worker blocks on the deque and hands each timer to
 * AuctionStartListener.auctionStart in arrival order. start() must be called before anything is
 * handed on; until then timers only accumulate, and adding or removing works from any thread.
 */
package com.talvibex.laser.service.auction.job.queue;

import cn.hutool.core.date.DateUtil;

import com.talvibex.laser.service.auction.job.listener.AuctionStartListener;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.auction.job.thread.ThreadFactoryImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class AtAuctionQueue implements Runnable {

    /**
     * The poolSize initializer runs before this constructor body even though its declaration sits
     * below, so the pool is created with exactly one worker thread.
     */
    public AtAuctionQueue(AuctionStartListener startListener) {
        this.startListener = startListener;
        this.auctionQueue = new LinkedBlockingDeque<>();
        this.exService = Executors.newFixedThreadPool(poolSize, new ThreadFactoryImpl("AT_AUCTION_WORKER_", true));
    }

    /**
     * The new thread only submits the consumer loop to the pool and then ends; the pool's worker
     * keeps running that loop afterwards.
     */
    public void start() throws Exception {
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * 添加竞拍场次
     * 
     * @param auctionTimer
     */
    public void addAuction(TtAuctionTimer auctionTimer) {
        auctionQueue.add(auctionTimer);
    }

    /**
     * 删除竞拍场次
     * 
     * @param auctionTimer
     */
    public void removeAuction(TtAuctionTimer auctionTimer) {
        auctionQueue.remove(auctionTimer);
    }

    @Override
    public void run() {
        exService.execute(new Runnable() {
            @Override
            public void run() {

                while (true) {
                    // An exception from take or from the listener ends the inner loop; the catch
                    // prints it and the outer loop re-enters, so one failing timer does not stop
                    // the worker.
                    try {

                        do {
                            TtAuctionTimer timer = auctionQueue.take();
                            if (null == timer) {
                                Thread.sleep(1000);
                                continue;
                            } else {
                                AtAuctionQueue.this.startListener.auctionStart(timer);
                            }
                        } while (true);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    public static void main(String[] args) {
        Date d1 = DateUtil.date();
        try {
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Date d2 = DateUtil.date();
        
        System.out.println("d1.compareTo(d2)=" + (60000 >= (d1.getTime() - d2.getTime())));
    }

    private final SupperLogUtil logger = new SupperLogUtil(getClass());
    private AuctionStartListener startListener;
    private BlockingQueue<TtAuctionTimer> auctionQueue;
    private ExecutorService exService;
    private final int poolSize = 1;

    private static final String AUCTION_ID = "AUCTION_ID_";
    private static final String AUCTION_GINFO_ID = "AUCTION_GINFO_ID_";

}
