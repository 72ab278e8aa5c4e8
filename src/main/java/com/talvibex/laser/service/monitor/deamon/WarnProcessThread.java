package com.talvibex.laser.service.monitor.deamon;

import com.talvibex.laser.service.monitor.service.WarnProcessor;
import com.talvibex.laser.service.monitor.support.Entry;
import com.talvibex.laser.service.monitor.support.MsgStore;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * WarnProcessThread
 */
public class WarnProcessThread implements DeamonThread {
    private static final Logger logger = LoggerFactory.getLogger(WarnProcessThread.class);
    private static final int THREAD_SIZE = 50;
    
    private WarnProcessor warnProcessor;
    /**
     * Sized so that all THREAD_SIZE loops run at once, each on its own thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(THREAD_SIZE);
    
    /**
     * Runs after injection; replacing the executor by setter afterwards does not move the already
     * started loops.
     */
    @Override
    @PostConstruct
    public void start() {
        for (int i = 0; i < THREAD_SIZE; i++) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        Entry<Point, ProcessorContext> entry = null;
                        // take blocks when the queue is empty and never returns null; the loop
                        // ends only on interrupt.
                        while ((entry = MsgStore.warnQueue.take()) != null) {
                        	// Each entry pairs a point with its processor context; a runtime
                        	// exception here is logged and this worker goes on.
                        	try {
                        		warnProcessor.process(entry.getK(), entry.getV());
                        	} catch (RuntimeException e) {
                        		logger.error("[WarnProcessThread]process entry failed", e);
                        	}
                        }
                    } catch (InterruptedException e) {
                        // Exits the loop on interrupt so the pool can stop.
                        Thread.interrupted();
                    }
                }
            });
        }
        logger.info("[WarnProcessThread]process thread start!");
    }

    /**
     * Interrupts the workers blocked on the queue so they leave their loops when the context closes.
     */
    @PreDestroy
    public void stop() {
        executor.shutdownNow();
    }

	/**
	 * @return the warnProcessor
	 */
	public WarnProcessor getWarnProcessor() {
		return warnProcessor;
	}

	/**
	 * @param warnProcessor the warnProcessor to set
	 */
	public void setWarnProcessor(WarnProcessor warnProcessor) {
		this.warnProcessor = warnProcessor;
	}

	/**
	 * @return the executor
	 */
	public ExecutorService getExecutor() {
		return executor;
	}

	/**
	 * @param executor the executor to set
	 */
	public void setExecutor(ExecutorService executor) {
		this.executor = executor;
	}
    
}
