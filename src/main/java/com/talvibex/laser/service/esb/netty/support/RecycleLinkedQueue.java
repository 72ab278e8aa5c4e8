/*
 * A blocking queue of CacheBeans whose construction starts one scheduled thread. That thread
 * sweeps the queue every five minutes, first run five minutes after construction, and removes
 * expired beans. stop ends the sweeping, and the queue keeps working without it.
 */
package com.talvibex.laser.service.esb.netty.support;

import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * recycle Linked Queue, expired beans are removed every 5 minutes
 * 
 */
public class RecycleLinkedQueue<E extends CacheBean> extends LinkedBlockingQueue<E> {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(RecycleLinkedQueue.class);

	private ScheduledExecutorService service;

	public RecycleLinkedQueue() {
		this(Integer.MAX_VALUE);
	}

	public void stop() {
		// shutdownNow interrupts a sweep that is in progress, and no further sweeps run.
		this.service.shutdownNow();
	}

	public RecycleLinkedQueue(int capacity) {
		super(capacity);
		if (this.service == null || this.service.isShutdown()) {
			this.service = Executors.newScheduledThreadPool(1);
			this.service.scheduleAtFixedRate(new Recycler(), 5, 5, TimeUnit.MINUTES);
		}
	}

	class Recycler implements Runnable {

		@Override
		public void run() {
			// The LinkedBlockingQueue iterator is weakly consistent, so the sweep runs alongside
			// producers and consumers without a ConcurrentModificationException. iter.remove
			// deletes the bean just returned.
			Iterator<E> iter = iterator();
			CacheBean bean = null;
			while (iter.hasNext()) {
				bean = iter.next();
				if (bean.isExpired()) {
					logger.info("bean expired,obj:" + bean.getValue());
					iter.remove();
				}
			}
		}
	}

}
