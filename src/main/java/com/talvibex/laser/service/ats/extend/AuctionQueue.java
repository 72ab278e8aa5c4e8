package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.auction.job.thread.ThreadFactoryImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 竞拍队列消息
 *
 */
public class AuctionQueue implements Runnable {

    protected final SupperLogUtil logger = new SupperLogUtil(AuctionQueue.class);

    /**
     * 竞拍数据阻塞队列
     */
    private BlockingQueue<AtSingleAuction> atSingleAuctions;

    /**
     * 竞拍定时器回调
     */
    private AuctionTimerListener listener;
    /**
     * 执行队列
     */
    private ExecutorService exService;
    /**
     * 是否启动状态
     */
    private boolean isRun = false;

    public AuctionQueue(AuctionTimerListener listener) {
        this.listener = listener;
        atSingleAuctions = new LinkedBlockingDeque<>();
        // A single worker thread, so auctions are handled strictly one at a time.
        exService = Executors.newFixedThreadPool(1, new ThreadFactoryImpl("AUCTION_QUEUE_WORK_", false));
    }


    /**
     * 添加竞拍数据
     *
     * @param auction 竞拍数据
     * @return
     */
    public boolean addAuction(AtSingleAuction auction) {
        return atSingleAuctions.add(auction);
    }

    /**
     * 移除竞拍数据
     *
     * @param auction
     * @return
     */
    public boolean removeAuction(AtSingleAuction auction) {
        // Removal uses equals on the auction object, so it only finds an entry equal to the one
        // queued.
        boolean isRemoved = atSingleAuctions.remove(auction);
        return isRemoved;
    }

    /**
     * 启动
     */
    public void start() throws Exception {
        this.isRun = true;
        // run only hands the loop to the executor, so this extra thread exits right after
        // submitting.
        new Thread(this).start();
        System.out.println("===============消息队列开始=============");
    }


    /**
     * 关闭
     */
    public void stop() {
        // isRun is never read by the loop, so only shutdown of the executor affects the worker;
        // shutdownNow interrupts it, which ends the loop.
        this.isRun = false;
        exService.shutdownNow();
    }

    @Override
    public void run() {
        //等待执行任务
        exService.execute(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        AtSingleAuction temp = atSingleAuctions.take();
                        Date date = new Date();
                        long nowTime = date.getTime();
                        // A queued auction with no start date throws here; the catch below logs
                        // it and drops that entry.
                        long startTime = temp.getAuctionSdate().getTime();
                        // 一小时内开始的竞拍放入定时器,否则重新入队
                        if ((startTime - nowTime) < 3600000L) {
                            listener.putAuctionToTimer(temp);
                        } else {
                            // Far-off auctions cycle back to the tail, so with the 500 ms pause
                            // each is rechecked about once per queue length times half a second.
                            atSingleAuctions.add(temp);
                        }
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // The interrupt is printed and the loop ends, so interrupting stops the
                        // worker.
                        e.printStackTrace();
                        break;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
