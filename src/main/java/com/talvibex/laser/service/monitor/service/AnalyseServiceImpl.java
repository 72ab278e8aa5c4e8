/*
 * Filters each call tree against the cached monitoring points and hands any matching rules to a
 * rule engine, either on the caller's thread or through a thread pool. submit takes the root
 * node's outer event, finds the point configuration for its API key in PointCache, and lets
 * MatchUtil pick the matching Points. It then builds a RuleContext that maps every field's rule id
 * to its Point. javaRuleEngine is injected through its setter and must be set before any call gets
 * past the matching step.
 */
package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.engine.RuleContext;
import com.talvibex.laser.service.monitor.engine.RuleEngine;
import com.talvibex.laser.service.monitor.support.ApiTree;
import com.talvibex.laser.service.monitor.support.Field;
import com.talvibex.laser.service.monitor.support.MatchUtil;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.PointCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AnalyseServiceImpl implements AnalyseService {
    private RuleEngine                 javaRuleEngine;
    /**
     * The pool has 10 core threads and at most 100, drops idle extra threads after 30 seconds, and
     * queues up to 10000 tasks. When both the threads and the queue are full, CallerRunsPolicy
     * runs the task on the submitting thread, so an asynchronous submit can then take as long as a
     * synchronous one.
     */
    private ThreadPoolExecutor         executor = new ThreadPoolExecutor(10, 100, 30, TimeUnit.SECONDS,
                                                    new LinkedBlockingQueue<Runnable>(10000),
                                                    new ThreadPoolExecutor.CallerRunsPolicy());

    @Override
    public void submit(ApiTree tree, boolean sync) {
        Map<String, Map<String, List<Integer>>> pointMap = PointCache.getApi2PointsMap();
        // A null map means the monitoring configuration is not loaded yet, so trees arriving
        // before then are dropped without analysis.
        if (pointMap == null) {// 还未加载监控配置
            return;
        }
        AmmMEvtInfoDomain info = tree.getRoot().getOuter();
        Map<String, List<Integer>> points = pointMap.get(info.getApiKey());
        if (points == null) {
            // 接口对应的监控点不存在
            return;
        }
        // Only points whose configuration matches the event's data go on to rule execution. An
        // empty match ends the call.
        List<Point> list = MatchUtil.match(points, info);
        if (list.isEmpty()) {
            return;
        }
        // Keyed by rule id, so when two matched points carry the same rule id, the point that
        // comes later in the list replaces the earlier one.
        Map<String, Point> ruleIds = new HashMap<String, Point>();
        for (Point point : list) {
            for (Map.Entry<String, Field> entry : point.getFields().entrySet()) {
                ruleIds.put(entry.getValue().getRuleId(), point);
            }
        }
        RuleContext ctx = new RuleContext();
        ctx.setRuleIds(ruleIds);
        if (sync) {
            javaRuleEngine.execute(ctx, tree);
        } else {
            executor.execute(new AnalyzeRunner(ctx, tree));
        }
    }

    class AnalyzeRunner implements Runnable {
        private ApiTree    tree;
        private RuleContext ctx;

        AnalyzeRunner(RuleContext ctx, ApiTree tree) {
            this.ctx = ctx;
            this.tree = tree;
        }

        @Override
        public void run() {
            // The engine call is queued again on the same pool. If the pool is saturated at that
            // moment, CallerRunsPolicy runs it right here on this pool thread.
            executor.execute(new Runnable() {// 再提交一层线程执行规则
                        @Override
                        public void run() {
                            javaRuleEngine.execute(ctx, tree);
                        }
                    });
        }
    }

    public RuleEngine getJavaRuleEngine() {
        return javaRuleEngine;
    }

    public void setJavaRuleEngine(RuleEngine javaRuleEngine) {
        this.javaRuleEngine = javaRuleEngine;
    }

}
