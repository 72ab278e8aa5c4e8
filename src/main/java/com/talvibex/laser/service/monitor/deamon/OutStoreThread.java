package com.talvibex.laser.service.monitor.deamon;

import com.talvibex.laser.service.monitor.domain.AmmMStatOutDomain;
import com.talvibex.laser.service.monitor.repository.OutRepository;
import com.talvibex.laser.service.monitor.support.MsgStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OutStoreThread
 */
public class OutStoreThread implements DeamonThread {
    private static final Logger logger = LoggerFactory.getLogger(OutStoreThread.class);
    private static final int THREAD_SIZE = 50;
    
    private OutRepository outRepository;
    /**
     * One thread per consumer loop; the pool never has spare threads for other work.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(THREAD_SIZE);
    
    /**
     * Called after injection; outRepository must already be set when the first item arrives.
     */
    @Override
    @PostConstruct
    public void start() {
        for (int i = 0; i < THREAD_SIZE; i++) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        AmmMStatOutDomain domain = null;
                        // take waits for the next domain object and never returns null, so only an
                        // interrupt ends the loop.
                        while ((domain = MsgStore.outStoreQueue.take()) != null) {
                        	// An unchecked exception here is logged and this consumer keeps
                        	// running, so the pool of active workers does not shrink.
                        	try {
                        		outRepository.store(domain);
                        	} catch (RuntimeException e) {
                        		logger.error("[OutStoreThread]store failed", e);
                        	}
                        }
                    } catch (InterruptedException e) {
                        // The interrupt ends the loop and lets the pool shut down.
                        Thread.interrupted();
                    }
                }
            });
        }
        logger.info("[OutStoreThread]process thread start!");
    }

    /**
     * Interrupts the workers blocked on the queue so they leave their loops when the context closes.
     */
    @PreDestroy
    public void stop() {
        executor.shutdownNow();
    }

	/**
	 * @return the outRepository
	 */
	public OutRepository getOutRepository() {
		return outRepository;
	}

	/**
	 * @param outRepository the outRepository to set
	 */
	public void setOutRepository(OutRepository outRepository) {
		this.outRepository = outRepository;
	}
    

}
