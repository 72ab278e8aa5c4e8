/*
 * Turns a failed validation on a monitoring Point into a stored warning plus the actions
 * configured for it, at most once per period key. process checks and sets a marker in the WARN
 * bean repository, then runs WarnRanner on a pool. WarnRanner stores the warning through
 * warnRepository, picks the point's max or min threshold action names depending on which limit
 * failed, and runs each matching Action from actionFactory in order. The repository, factory and
 * executor are all set through setters.
 */
package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.monitor.enums.PeriodType;
import com.talvibex.laser.service.monitor.repository.WarnRepository;
import com.talvibex.laser.service.monitor.support.ActionFactory;
import com.talvibex.laser.service.monitor.support.PeriodUtil;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;
import com.talvibex.laser.service.monitor.support.ValidateResult;
import com.talvibex.laser.service.monitor.warn.Action;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class WarnProcessorImpl implements WarnProcessor {
    private static final String      WARN = "WARN";
    private static final String      sep  = ",";
    private ActionFactory            actionFactory;
    private WarnRepository            warnRepository;
    /**
     * A SynchronousQueue holds no tasks, so each warning either gets one of up to 100 threads or
     * runs on the caller's thread through CallerRunsPolicy. With keep-alive at 0, threads above
     * the 10 core threads end as soon as they are idle.
     */
    private ExecutorService executor = new ThreadPoolExecutor(10, 100, 0L, TimeUnit.MILLISECONDS,
                                                    new SynchronousQueue<Runnable>(),
                                                    new ThreadPoolExecutor.CallerRunsPolicy());

    @Override
    public void process(Point point, ProcessorContext context) {
        // The marker is set before the task runs, so if storing or an action fails, the period
        // stays marked and later failures in that period are not retried.
        if (isCurrentPeriodWarned(point)) {// 当前周期已经告过警
            return;
        }
        executor.execute(new WarnRanner(point, context));
    }

    class WarnRanner implements Runnable {
        private Point            point;
        private ProcessorContext context;

        WarnRanner(Point point, ProcessorContext context) {
            this.point = point;
            this.context = context;
        }

        @Override
        public void run() {
            warnRepository.store(point, context);
            ValidateResult result = context.getResult();
            // A failure on the max limit uses the max actions. Any other failure uses the min
            // actions.
            String actionName = result.isFailOnMaxValve() ? point.getMaxValveActions() : point
                    .getMinValveActions();
            if (StringUtils.isNotBlank(actionName)) {
                // A value such as "x,y" gives two names. The parts are not trimmed, so spaces
                // around commas stay in the names.
                List<Action> actions = actionFactory.getActions(Arrays.asList(actionName
                        .split(sep)));
                if (CollectionUtils.isNotEmpty(actions)) {
                    for (Action act : actions) {
                        act.doAction(point, context);
                    }
                }
            }
        }
    }

    public WarnRepository getWarnRepository() {
        return warnRepository;
    }

    public void setWarnRepository(WarnRepository realWarnRepository) {
        this.warnRepository = realWarnRepository;
    }

    public ActionFactory getActionFactory() {
        return actionFactory;
    }

    public void setActionFactory(ActionFactory actionFactory) {
        this.actionFactory = actionFactory;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Check-then-put under the class lock, so only one concurrent caller sees "not warned". The
     * marker expires at the start of the next period.
     */
    private static synchronized boolean isCurrentPeriodWarned(Point point) {
        PeriodType type = PeriodType.getEnum(point.getPeriodType());
        // The key is derived only from the period type, so within one period the first point of a
        // given type to reach process suppresses warnings from every other point of that type.
        String key = PeriodUtil.getCurrentPeriod(type);
        if (BeanRepository.newInstance(WARN).get(key) != null) {
            return true;
        }
        CacheBean bean = new CacheBean();
        bean.setExpire(PeriodUtil.getNow2NextPeriodDelay(type));
        BeanRepository.newInstance(WARN).put(key, bean);
        return false;

    }

    /**
     * Both calls use period type "2". With no marker present yet, the first call prints false and
     * stores the marker, and the second prints true.
     */
    public static void main(String[] args) {
        Point point = new Point();
        point.setPeriodType("2");
        System.out.println(isCurrentPeriodWarned(point));
        System.out.println(isCurrentPeriodWarned(point));
    }
}
