/*
 * Keeps 50 worker threads draining MsgStore.evtStoreQueue, where each item is a map of
 * AmmMEvtInfoDomain values keyed by string, and hands every map to eventRepository.store. start is
 * invoked after construction via @PostConstruct and submits one blocking loop per pool thread;
 * stop, via @PreDestroy, calls shutdownNow so the loops waiting in take are interrupted and
 * return. The repository is read from the field on each item, so it has to be injected through
 * setEventRepository before maps are queued.
 */
package com.talvibex.laser.service.monitor.deamon;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.repository.EventRepository;
import com.talvibex.laser.service.monitor.support.MsgStore;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EvtStoreThread
 */
public class EventStoreThread implements DeamonThread {
    private static final Logger logger = LoggerFactory.getLogger(EventStoreThread.class);
    private static final int THREAD_SIZE = 50;
    
    private EventRepository eventRepository;
    /**
     * Created with the object, so the pool exists before the container calls start; each instance
     * owns its own pool.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(THREAD_SIZE);
    
    @Override
    @PostConstruct
    public void start() {
        for (int i = 0; i < THREAD_SIZE; i++) {
            executor.submit(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    // Declared outside the try, so it holds the last taken map; when store fails,
                    // that map is dropped after logging, with no retry.
                    Map<String, AmmMEvtInfoDomain> map = null;
                    try {
                        while ((map = MsgStore.evtStoreQueue.take()) != null) {
                            // A runtime exception from store is logged and this worker goes on
                            // with the next map.
                            try {
                                eventRepository.store(map);
                            } catch (RuntimeException e) {
                                logger.error("[EvtStoreThread]store event failed", e);
                            }
                        }
                    } catch (InterruptedException e) {
                        Thread.interrupted();
                    }
                }
            });
        }
        logger.info("[EvtStoreThread]process thread start!");
    }

    /**
     * Interrupts the workers blocked on the queue so they leave their loops when the context closes.
     */
    @PreDestroy
    public void stop() {
        executor.shutdownNow();
    }

	/**
	 * @return the eventRepository
	 */
	public EventRepository getEventRepository() {
		return eventRepository;
	}

	/**
	 * @param eventRepository the eventRepository to set
	 */
	public void setEventRepository(EventRepository eventRepository) {
		this.eventRepository = eventRepository;
	}
    

}
