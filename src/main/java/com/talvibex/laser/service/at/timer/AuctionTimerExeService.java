/*
 * Schedules one-shot auction start and end callbacks on Hutool's global CronUtil scheduler. Each
 * Date becomes a seconds-and-year cron expression, so a task matches only that moment. When a task
 * runs, it calls its listener and then removes itself by task id. A single instance is handed out
 * through a holder class, and tasks fire only while the scheduler has been started.
 */
package com.talvibex.laser.service.at.timer;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.cron.CronUtil;
import cn.hutool.cron.Scheduler;
import cn.hutool.cron.task.Task;

import com.talvibex.laser.service.auction.job.listener.AuctionEndListener;
import com.talvibex.laser.service.auction.job.listener.AuctionStartListener;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AuctionTimerExeService {

    /**
     * The holder class is initialised on the first call, so the JVM's class-initialisation locking
     * makes creation of the single instance thread-safe.
     */
    public static AuctionTimerExeService getInstance() {
        return InstanceTimer.timerExeService;
    }

    /**
     * 启动定时
     */
    public void start() {
        // Restarting stops the scheduler and clears every task, so any timers registered before
        // the restart are lost.
        if(isStarted()) {
            stop(true);
        }
        //开始定时任务
        CronUtil.setMatchSecond(true);
        CronUtil.start(false);
    }
    public boolean isStarted(){
        return CronUtil.getScheduler().isStarted();
    }

    /**
     * 停止定时（定时任务暂停执行，进程还存活）
     */
    public void stop() {
        CronUtil.stop();
    }

    /**
     * Passing true also discards all registered tasks, unlike the no-argument stop.
     */
    public void stop(boolean clearTasks) {
        CronUtil.getScheduler().stop(clearTasks);
    }

    /**
     * 利用写锁防止定时任务并发添加
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 设置定时任务  开始执行
     */
    public void auctionStartTimer(final String taskId, Date date, final TtAuctionTimer auction, final AuctionStartListener listener) {
        // The write lock is taken only in this method, so concurrent start registrations are
        // serialised while end registrations are not.
        Lock writeLock = lock.writeLock();
        try {
            writeLock.lock();
            if (StrUtil.isBlank(taskId)) {
                throw new ApiException("A1101", "定时任务参数为空，具体为空参数为：{}", "taskId");
            }
            if (null == date) {
                throw new ApiException("A1101", "定时任务参数为空，具体为空参数为：{}", "cron");
            }

            // For example, 09:05:03 on the 7th of April gives "3 5 9 7 4 ? " followed by the year.
            String cron = dateFormatCron(date);
            logger.error("AuctionTimerExeService,auctionStartTimer", "========定时任务======="+cron);
            Task task = new Task() {
                @Override
                public void execute() {
                    logger.error("AuctionTimerExeService,auctionStartTimer", "========定时任务 开始=======");
                    listener.auctionStart(auction);
                    // The task is removed after the listener returns, which frees the task id; if
                    // the listener throws, removal is skipped and the task stays registered.
                    stopTimer(taskId);
                }
            };

            String id = CronUtil.schedule(taskId, cron, task);
            logger.error("AuctionTimerExeService,auctionStartTimer", "========定时任务======id="+id);
        } finally {
            writeLock.unlock();
        }

    }

    /**
     * 设置定时任务  结束执行
     */
    public void auctionEndTimer(final String taskId, Date date, final TtAuctionTimer auction, final AuctionEndListener listener) {
        logger.error("=================商品添加定时任务============","taskId:"+taskId+" ");
        if (StrUtil.isBlank(taskId)) {
            throw new ApiException("A1101", "定时任务参数为空，具体为空参数为：{}", "taskId");
        }
        if (null == date) {
            throw new ApiException("A1101", "定时任务参数为空，具体为空参数为：{}", "cron");
        }
        String cron = dateFormatCron(date);
        logger.error("商品定时任务表达式", "========cron=======" + cron);
        Task task = new Task() {
            @Override
            public void execute() {
                // The end listener receives only the auction id and the goods id, not the whole
                // timer object.
                listener.auctionEnd(auction.getTimerAuctionId(), auction.getTimerGoodsInfoId());
                stopTimer(taskId);
            }
        };

        CronUtil.schedule(taskId, cron, task);

    }

    /**
     * date转换成cron
     */
    private String dateFormatCron(Date date) {
        // Fields are ordered second, minute, 24-hour hour, day, month, "?" for weekday, and year.
        // DateUtil.month is zero-based, hence the +1.
        StringBuffer sb = new StringBuffer();
        sb.append(DateUtil.second(date)).append(" ");
        sb.append(DateUtil.minute(date)).append(" ");
        sb.append(DateUtil.hour(date, true)).append(" ");
        sb.append(DateUtil.dayOfMonth(date)).append(" ");
        sb.append(DateUtil.month(date) + 1).append(" ");
        sb.append("?").append(" ");
        sb.append(DateUtil.year(date));
        return sb.toString();
    }


    /**
     * 移除定时任务
     */
    public void stopTimer(String taskId) {
        // Called both by callers cancelling a timer and by each task after it runs.
        CronUtil.remove(taskId);
    }

    /**
     * 定时任务管理器，用来操作定时任务：添加、删除、暂停、开启任务：操作通过id来操作
     */
    public Scheduler getScheduler() {
        return CronUtil.getScheduler();
    }


    private final SupperLogUtil logger = new SupperLogUtil(AuctionTimerExeService.class);

    /**
     * 内部类实现单例
     */
    private static class InstanceTimer {
        public static AuctionTimerExeService timerExeService = new AuctionTimerExeService();
    }

    private AuctionTimerExeService() {

    }

}
