/*
 * Schedules one-shot jobs in Hutool's global cron scheduler that start or end an auction at a
 * given moment. Each target date becomes a cron expression with seconds, pinned to its year, so it
 * can match only once. When a task fires it calls its listener and then removes itself by its task
 * id. The scheduler must be started with second matching on, and only one instance exists, reached
 * through a holder class.
 */
package com.talvibex.laser.service.auction.job.timer;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.cron.CronUtil;
import cn.hutool.cron.Scheduler;
import cn.hutool.cron.task.Task;

import com.talvibex.laser.service.auction.job.exception.TimerException;
import com.talvibex.laser.service.auction.job.exception.enums.TimerExceptionEnum;
import com.talvibex.laser.service.auction.job.listener.AuctionEndListener;
import com.talvibex.laser.service.auction.job.listener.AuctionStartListener;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 定时任务执行服务类
 * 在设定时间自动开拍、结束拍卖
 */
public class AuctionTimerExeService {

    /**
     * The holder class is loaded on first call, and JVM class initialization creates the single
     * instance exactly once without explicit locking.
     */
    public static AuctionTimerExeService getInstance() {
        return InstanceTimer.timerExeService;
    }

    public void start() {
        if (isStarted()) {
            // Restarting a running scheduler discards every scheduled task, because true is passed
            // as clearTasks.
            this.stop(true);
        }
        // Second matching is needed because dateFormatCron puts seconds in the first field;
        // otherwise that field would be read as minutes.
        CronUtil.setMatchSecond(true);
        // In Hutool the argument is the daemon flag, so false runs the scheduler on non-daemon
        // threads.
        CronUtil.start(false);
    }

    public boolean isStarted() {
        return CronUtil.getScheduler().isStarted();
    }

    public void stop() {
        CronUtil.stop();
    }

    public void stop(boolean clearTasks) {
        CronUtil.getScheduler().stop(clearTasks);
    }

    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 启动 开启 定时任务 启动拍卖时间戳定时任务
     * @param date 执行时间
     */
    public void auctionStartTimer(String taskId,Date date,final TtAuctionTimer auction,final AuctionStartListener listener ) {
        // The write lock serializes concurrent auctionStartTimer calls, and the finally block
        // releases it even when validation throws.
        Lock writeLock = lock.writeLock();
        try {
            writeLock.lock();
            if (StrUtil.isBlank(taskId)) {
                throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "taskId");
            }
            if (null == date) {
                throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "cron");
            }
            // For example, 14:07:09 on day 5 of zero-based month 2 gives "9 7 14 5 3 ? " followed
            // by the year.
            String cron = dateFormatCron(date);
            logger.error("AuctionTimerExeService,auctionStartTimer", "========定时任务======="+cron);
            Task task = new Task() {
                @Override
                public void execute() {
                    logger.error("AuctionTimerExeService,auctionStartTimer", "========定时任务 开始=======");
                    listener.auctionStart(auction);
                    // The task removes its own entry once the listener returns, so the id is
                    // removed from the scheduler.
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
     * 启动 结束拍卖定时任务
     *
     * @param date 执行时间
     */
    public void auctionEndTimer(String taskId,Date date,final TtAuctionTimer auction,final AuctionEndListener listener ) {
        logger.error("=================商品添加定时任务============","taskId:"+taskId+" ");
        if (StrUtil.isBlank(taskId)) {
            throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "taskId");
        }
        if (null == date) {
            throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "cron");
        }
        String cron = dateFormatCron(date);
        logger.error("商品定时任务表达式", "========cron======="+cron);
        Task task = new Task() {
            @Override
            public void execute() {
                // Only the auction id and goods id are passed on, not the whole timer object.
                listener.auctionEnd(auction.getTimerAuctionId(),auction.getTimerGoodsInfoId());
                stopTimer(taskId);
            }
        };
        CronUtil.schedule(taskId, cron, task);
    }

    /**
     * DateUtil.month is zero-based, hence the +1, and hour(date, true) gives 24-hour time. The "?"
     * leaves day-of-week unset and the year field limits matching to that single year.
     */
    private String dateFormatCron(Date date) {
        StringBuffer sb = new StringBuffer();
        sb.append(DateUtil.second(date));
        sb.append(" ");
        sb.append(DateUtil.minute(date));
        sb.append(" ");
        sb.append(DateUtil.hour(date, true));
        sb.append(" ");
        sb.append(DateUtil.dayOfMonth(date));
        sb.append(" ");
        sb.append(DateUtil.month(date) + 1);
        sb.append(" ");
        sb.append("?");
        sb.append(" ");
        sb.append(DateUtil.year(date));
        return sb.toString();
    }

    /**
     * 停止指定ID 的定时任务
     */
    public void stopTimer(String taskId) {
        CronUtil.remove(taskId);
    }

    /**
     * 获取定时器
     */
    public Scheduler getScheduler() {
        return CronUtil.getScheduler();
    }

    private final SupperLogUtil logger = new SupperLogUtil(AuctionTimerExeService.class);


    /**
     * 静态内部类，单例模式实现定时器执行服务
     */
    private static class InstanceTimer {
        public static AuctionTimerExeService timerExeService = new AuctionTimerExeService();
    }


    /**
     * The private constructor forces every caller through getInstance.
     */
    private AuctionTimerExeService() {
    }
}
