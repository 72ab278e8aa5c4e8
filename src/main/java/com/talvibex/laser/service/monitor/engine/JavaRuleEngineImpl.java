/*
 * Runs statistic rules for the points in a rule context and keeps one fixed-rate timer per point
 * id. execute looks up each rule, registers a timer for its point, then calls prepare and submit.
 * Each timer tick calls the rule's doSchedule through ScheduleThread. scheduleMap is shared by
 * execute and the timer threads, and unregister removes and cancels a point's timer when its rule
 * returns false or keeps failing.
 */
package com.talvibex.laser.service.monitor.engine;

import com.talvibex.laser.service.monitor.enums.PeriodType;
import com.talvibex.laser.service.monitor.rules.StatisticRule;
import com.talvibex.laser.service.monitor.support.ApiTree;
import com.talvibex.laser.service.monitor.support.PeriodUtil;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.RuleFactory;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class JavaRuleEngineImpl implements RuleEngine {

    /**
     * Limit on consecutive failed ticks; errNum must exceed it, so the 11th failure in a row
     * unregisters the point.
     */
    private static final int MAX_RETRY_COUNT = 10;

    /**
     * Period lengths in milliseconds: 60,000 for a minute, 3,600,000 for an hour and 86,400,000
     * for a day.
     */
    private static final long MIN_MILLISECOND = 1 * 60 * 1 * 1000;

    private static final long HOUR_MILLISECOND = 1 * 60 * 60 * 1 * 1000;

    private static final long DAY_MILLISECOND = 1 * 60 * 60 * 24 * 1000;

    private RuleFactory ruleFactory;

    /**
     * Ten threads serve every point's timer, so more than ten slow ticks at once delay the others.
     */
    private final ScheduledExecutorService schedule = Executors.newScheduledThreadPool(10);

    /**
     * One scheduled future per point id; a point already present is not scheduled again until
     * unregister removes it.
     */
    private final Map<Integer, ScheduledFuture<?>> scheduleMap = new ConcurrentHashMap<Integer, ScheduledFuture<?>>();

    @Override
    public void execute(RuleContext ctx, ApiTree tree) {

        // A rule id with no rule is skipped, so later rule ids in the same context are still
        // executed.
        for (String ruleId : ctx.getRuleIds().keySet()) {

            StatisticRule rule = ruleFactory.getRule(ruleId);
            if (rule == null) {
                continue;
            }
            // The timer is registered before the rule gets data; a repeat call for the same point
            // only returns.
            register(rule, ctx.getRuleIds().get(ruleId));

            rule.prepare(ctx);
            rule.submit(tree, ctx.getRuleIds().get(ruleId));
        }
    }

    public void register(StatisticRule rule, Point point) {

        // The unlocked check skips the lock when the point is already registered; the second check
        // inside the lock stops two threads from scheduling the same point.
        if (scheduleMap.containsKey(point.getPointId())) {
            return;
        }
        synchronized (scheduleMap) {
            if (scheduleMap.containsKey(point.getPointId())) {
                return;
            }
            // The first run waits until the next period boundary for the point's period type, then
            // repeats once per period.
            long delay = PeriodUtil.getNow2NextPeriodDelay(PeriodType.getEnum(point.getPeriodType()));
            ScheduledFuture<?> future = null;
            ScheduleThread thread = new ScheduleThread(rule, point.getPointId());
            System.out.println("------delay:" + delay);
            if (PeriodType.MIN.getValue().equals(point.getPeriodType())) {
                future = schedule.scheduleAtFixedRate(thread, delay, MIN_MILLISECOND, TimeUnit.MILLISECONDS);
            } else if (PeriodType.HOUR.getValue().equals(point.getPeriodType())) {
                future = schedule.scheduleAtFixedRate(thread, delay, HOUR_MILLISECOND, TimeUnit.MILLISECONDS);
            } else if (PeriodType.DAY.getValue().equals(point.getPeriodType())) {
                future = schedule.scheduleAtFixedRate(thread, delay, DAY_MILLISECOND, TimeUnit.MILLISECONDS);
            }
            scheduleMap.put(point.getPointId(), future);
        }

    }

    /**
     * Returns true when the point had no timer, otherwise the result of cancel(true), which also
     * interrupts a tick in progress; the removal takes the same lock as register.
     */
    public boolean unregister(Integer pointId) {

        ScheduledFuture<?> future = null;
        synchronized (scheduleMap) {
            future = scheduleMap.remove(pointId);
        }
        if (future == null) {
            return true;
        }
        return future.cancel(true);
    }

    /**
     * One task per point; errNum counts consecutive failed ticks for that point only.
     */
    class ScheduleThread implements Runnable {

        private StatisticRule rule;

        private Integer pointId;

        private AtomicInteger errNum = new AtomicInteger();

        ScheduleThread(StatisticRule rule, Integer pointId) {

            this.rule = rule;
            this.pointId = pointId;
        }

        @Override
        public void run() {

            System.out.println("---------------ScheduleThread run------------------------------");
            try {
                // doSchedule receives the tick time; false means the rule is finished with this
                // point, so its timer is removed.
                if (!rule.doSchedule(new Date(), pointId)) {
                    unregister(pointId);
                } else {
                    errNum.set(0);
                }
            } catch (Exception e) {
                // The exception is caught so the fixed-rate timer keeps running, because an
                // exception escaping run would stop all later runs.
                e.printStackTrace();
                errNum.incrementAndGet();
                if (errNum.intValue() > MAX_RETRY_COUNT) {
                    unregister(pointId);
                }
            }
        }
    }

    public RuleFactory getRuleFactory() {

        return ruleFactory;
    }

    public void setRuleFactory(RuleFactory ruleFactory) {

        this.ruleFactory = ruleFactory;
    }
}
