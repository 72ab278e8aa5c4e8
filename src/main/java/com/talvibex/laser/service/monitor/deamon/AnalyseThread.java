/*
 * Runs 50 background consumers that drain MsgStore.analyseQueue and pass each ApiTree to
 * analyseService.submit(obj, true). start, called after construction through @PostConstruct, fills
 * the pool with one endless blocking loop per thread, and stop, on @PreDestroy, interrupts those
 * loops so the pool winds down. Each worker reads analyseService per item, so the setter must run
 * before the first item arrives; a null service throws NullPointerException, which as a
 * RuntimeException is only logged and the item dropped.
 */
package com.talvibex.laser.service.monitor.deamon;

import com.talvibex.laser.service.monitor.service.AnalyseService;
import com.talvibex.laser.service.monitor.support.ApiTree;
import com.talvibex.laser.service.monitor.support.MsgStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AnalyseThread
 */
public class AnalyseThread implements DeamonThread {
    private static final Logger logger = LoggerFactory.getLogger(AnalyseThread.class);
    /**
     * Sizes both the pool and the number of submitted loops, so each of the 50 threads hosts
     * exactly one long-lived consumer.
     */
    private static final int THREAD_SIZE = 50;
    
    private ExecutorService executor = Executors.newFixedThreadPool(THREAD_SIZE);
    private AnalyseService analyseService;
    
    @Override
    @PostConstruct
    public void start() {
        for (int i = 0; i < THREAD_SIZE; i++) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        ApiTree obj = null;
                        while ((obj = MsgStore.analyseQueue.take()) != null) {
                            // A runtime exception thrown here is logged and the loop carries on
                            // with the next item.
                            try {
                                analyseService.submit(obj, true);
                            } catch (RuntimeException e) {
                                logger.error("[AnalyseThread]analyse item failed", e);
                            }
                        }
                    } catch (InterruptedException e) {
                        // Reached when take is interrupted, as shutdownNow in stop does; the flag
                        // is cleared and run returns, ending this consumer.
                        Thread.interrupted();
                    }
                }
            });
        }
        logger.info("[AnalyseThread]process thread start!");
    }

    /**
     * Interrupts the workers blocked on the queue so they leave their loops when the context closes.
     */
    @PreDestroy
    public void stop() {
        executor.shutdownNow();
    }

	/**
	 * @param analyseService the analyseService to set
	 */
	public void setAnalyseService(AnalyseService analyseService) {
		this.analyseService = analyseService;
	}
    
}
