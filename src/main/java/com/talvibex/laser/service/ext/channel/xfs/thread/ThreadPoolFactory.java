/*
 * Creates thread pools by name and caches them so each named pool is built once and then reused.
 * Both public creators share one concurrent map and differ only in the name prefix they pass.
 * createThreadPoolExecutor looks the name up and builds a bounded-queue executor only when none is
 * stored. It then relies on putIfAbsent so that concurrent first callers all get the same
 * instance.
 */
package com.talvibex.laser.service.ext.channel.xfs.thread;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolFactory {

    /**
     * Never less than 2, even on a single-processor host, so the computed pool max is always 100
     * and the core size is at least 8.
     */
    public static final int CPUS = Math.max(2, Runtime.getRuntime().availableProcessors());

    public static final int SERVER_POOL_CORE_SIZE_DEFAULT = 4;
    public static final int SERVER_POOL_MAX_SIZE_DEFAULT = 50;
    public static final int SERVER_POOL_KEEP_ALIVE_TIME_DEFAULT = 1800000;//30分钟
    public static final int SERVER_POOL_QUEUE_SIZE_DEFAULT = 10240;

    /**
     * Shared by the store and price pools, which use different keys and so get separate executors.
     */
    private static Map<String, ThreadPoolExecutor> storeToDepartThreadPoolMap = Maps.newConcurrentMap();

    /**
     * 门店计算线程池
     * */
    public static ThreadPoolExecutor createStoreToDepartThreadPoo() {
        return createThreadPoolExecutor(storeToDepartThreadPoolMap, "SYN_STORE_TO_DEPART_POOL_");
    }
    /**
     * Uses the same map as the store pool but its own prefix, so it returns a distinct executor.
     */
    public static ThreadPoolExecutor createPriceThreadPool() {
        return createThreadPoolExecutor(storeToDepartThreadPoolMap, "SYN_PRICE_POOL_");
    }

    /**
     *
     * @param executorMap 目标
     * @param poolName    池名称
     */
    public static ThreadPoolExecutor createThreadPoolExecutor(Map<String, ThreadPoolExecutor> executorMap, String poolName) {
        ThreadPoolExecutor threadPoolExecutor = executorMap.get(poolName);
        if (threadPoolExecutor == null) {
            // Core size is CPUS times 4 and max is CPUS times 50, both capped at 100; with 8 CPUs that
            // gives core 32 and max 100. Threads above core only start once the 10240-slot queue
            // is full.
            ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(Math.min(CPUS * SERVER_POOL_CORE_SIZE_DEFAULT, 100), CPUS * SERVER_POOL_MAX_SIZE_DEFAULT > 100 ? 100 : CPUS * SERVER_POOL_MAX_SIZE_DEFAULT, SERVER_POOL_KEEP_ALIVE_TIME_DEFAULT,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(SERVER_POOL_QUEUE_SIZE_DEFAULT), createThreadFactory(poolName), new BlockingPolicyWithReport());
            // If another thread stored a pool under this name first, putIfAbsent returns that pool
            // and the freshly built one is dropped without ever having been given a task.
            threadPoolExecutor = executorMap.putIfAbsent(poolName, newThreadPool);
            if (threadPoolExecutor == null) {
                threadPoolExecutor = newThreadPool;
            }
        }
        return threadPoolExecutor;
    }

    /**
     * 创建线程工厂
     *
     *
     */
    private static ThreadFactory createThreadFactory(final String threadName) {
        return new ThreadFactory() {
            private AtomicInteger number = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                // Counts from 0 within each pool, e.g. SYN_PRICE_POOL_-0, then SYN_PRICE_POOL_-1.
                return new Thread(runnable, threadName + "-" + number.getAndIncrement());
            }
        };
    }
}
