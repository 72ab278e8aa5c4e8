/*
 * Schedules one-time callbacks on hutool's global CronUtil scheduler. Each Date is turned into a
 * cron expression fixed to that exact second, day, month and year. A start task calls
 * AuctionStartListener with the auction, and an end task calls AuctionEndListener with the auction
 * and one sub-item. Tasks are registered under the caller's taskId, which stopTimer uses to remove
 * them. start must have run for scheduled tasks to fire.
 */
package com.talvibex.laser.service.ats.extend;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.cron.CronUtil;
import cn.hutool.cron.task.Task;

import com.talvibex.laser.service.auction.job.exception.TimerException;
import com.talvibex.laser.service.auction.job.exception.enums.TimerExceptionEnum;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AuctionTimerExeService {

    private AuctionTimerExeService() {
    }

    private static class InstanceTimer {
        public static AuctionTimerExeService timerExeService = new AuctionTimerExeService();
    }

    public static AuctionTimerExeService getInstance() {
        return InstanceTimer.timerExeService;
    }

    public void start() {
        // Second matching makes the scheduler read the expression's leading seconds field. Without
        // it, the seven-field expressions built by dateFormatCron would not match as intended.
        // start(true) runs the scheduler as a daemon.
        CronUtil.setMatchSecond(true);
        CronUtil.start(true);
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

    /**
     * 同步锁
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Validation and scheduling run under the write lock, so concurrent start-timer registrations
     * are serialized. auctionEndTimer does not take this lock.
     */
    public void auctionStartTimer(String taskId, Date date, AtSingleAuction auction, AuctionStartListener listener) {
        Lock writeLock = lock.writeLock();
        try {
            writeLock.lock();
            if (StrUtil.isBlank(taskId)) {
                throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "taskId");
            }
            if (null == date) {
                throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "cron");
            }

            // A blank taskId or null date has already raised TimerException, so date is non-null
            // here.
            String cron = dateFormatCron(date);
            log.error("AuctionTimerExeService,auctionStartTimer", "========定时任务=======" + cron);

            Task task = new Task() {
                @Override
                public void execute() {
                    log.error("AuctionTimerExeService,auctionStartTimer", "========定时任务 开始=======");
                    // The task captures auction and listener, and runs on the scheduler's thread
                    // at the scheduled second.
                    listener.auctionStart(auction);
                }
            };
            String id = CronUtil.schedule(taskId, cron, task);
            log.error("AuctionTimerExeService,auctionStartTimer", "========定时任务======id="+id);
        } finally {
            // Unlocking in finally releases the lock even when validation throws TimerException.
            writeLock.unlock();
        }

    }

    /**
     * 竞拍结束定时器
     * @param taskId
     * @param date
     * @param auction
     * @param gInfo
     * @param listener
     */
    public void auctionEndTimer(String taskId, Date date, AtSingleAuction auction, AtSingleAuctionGinfo gInfo, AuctionEndListener listener) {
        if (StrUtil.isBlank(taskId)) {
            throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "taskId");
        }
        if (null == date) {
            throw new TimerException(TimerExceptionEnum.PARAM_HAS_NULL, "cron");
        }
        // Applies the same checks and cron conversion as the start timer. When the task fires, it
        // passes both the auction and this sub-item to the end listener.
        String cron = dateFormatCron(date);
        Task task = new Task() {
            @Override
            public void execute() {
                listener.auctionEnd(auction, gInfo);
            }
        };
        CronUtil.schedule(taskId, cron, task);
    }

    /**
     * 日期转 cron 表达式
     * @param date
     * @return
     */
    private String dateFormatCron(Date date) {
        // Field order is second, minute, hour (24-hour), day of month, month, day of week, year.
        // For example, second 5, minute 30, hour 14, day 9 and month index 0 give "5 30 14 9 1 ? "
        // followed by the year. The month gets +1 because DateUtil.month is zero-based. "?" leaves
        // the weekday unconstrained, and the year field limits the match to a single moment.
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

    public void stopTimer(String taskId) {
        CronUtil.remove(taskId);
    }

    private final SupperLogUtil log = new SupperLogUtil(AuctionTimerExeService.class);
}
