/*
 * Holds one config's bounded task queue, a single-thread scheduler for loader jobs, and a thread
 * pool for consumer jobs. Producers add tasks with putQueue, which drops tasks whose key is
 * already tracked, or with putQueueRepeat, which skips that check. Consumers take tasks with
 * pollQueue, which wakes producers blocked on offLock.
 */
package com.talvibex.laser.service.eqc.service.impl;

import com.talvibex.laser.service.eqc.model.EqcConfig;
import com.talvibex.laser.service.eqc.model.EqcTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EqcTaskServer {
	public EqcTaskServer(EqcConfig config) {
		this.config = config;
		this.max = config.getConsumerCount();
		// Between 1 and consumerCount threads, with a SynchronousQueue, so each job is handed
		// directly to a thread. When all max threads are busy, CallerRunsPolicy runs the job on
		// the submitting thread. A consumerCount below 1 makes the constructor throw
		// IllegalArgumentException.
		pollExecutor = new ThreadPoolExecutor(min, max, 30, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	final int QUEUE_SIZE = 250;
	/**
	 * Bounded at 250. The loader waits while no more than max slots are free, so the tasks the
	 * consumers hold always fit back when requeued; offLock is released during that wait.
	 */
	public LinkedBlockingQueue<EqcTask> abq = new LinkedBlockingQueue<EqcTask>(QUEUE_SIZE);

	private int min = 1;// 最小值
	private EqcConfig config;
	private int max ;// 最大值
	private ThreadPoolExecutor pollExecutor;

	public EqcConfig getConfig() {
		return config;
	}

	public void setConfig(EqcConfig config) {
		this.config = config;
	}

	public boolean isEmpty() {
		return this.abq.isEmpty();
	}

	/**
	 * 定时加载任务入队列的线程池
	 */
	private ScheduledExecutorService service = Executors.newScheduledThreadPool(1);

	public boolean shutdownPollExecutor() {
		if (null == this.pollExecutor || this.pollExecutor.isShutdown()) {
			return true;
		} else {
			// Already-running jobs continue while new submissions are refused.
			this.pollExecutor.shutdown();
			return true;
		}
	}

	public boolean shutdownPutExecutor() {
		if (null == this.service || this.service.isShutdown()) {
			return true;
		} else {
			// With default settings, shutdown also cancels the scheduled loader's later runs.
			this.service.shutdown();
			return true;
		}
	}

	public void addPollPool(EqcTaskThread pollThread) {
		this.pollExecutor.execute(pollThread);
	}

	public void addservicePool(LoadInfoThread loadThread, long period) {
		// Fixed delay: each run starts period seconds after the previous one ends.
		this.service.scheduleWithFixedDelay(loadThread, 1, period, TimeUnit.SECONDS);
	}

	private Object offLock = new Object();
	private Object pollQueueLock = new Object();
	protected Map<String, String> tkeyMap = new ConcurrentHashMap<String, String>();

	private boolean putKey(EqcTask eqcTask) {
		String key = getKey(eqcTask);
		if (null == key) {
			// Tasks with a null key all share the empty-string slot, so only one of them can be
			// tracked at a time.
			key = "";
		}
		// Check-then-put is atomic only because putQueue calls this while holding offLock.
		if (tkeyMap.containsKey(key)) {
			return false;
		} else {
			tkeyMap.put(key, key);
			return true;
		}
	}

	public boolean removeKey(EqcTask eqcTask) {
		String key = getKey(eqcTask);
		if (null == key) {
			key = "";
		}
		// Frees the key so putQueue accepts a task with that key again.
		tkeyMap.remove(key);
		return true;
	}

	protected String getKey(EqcTask eqcTask) {
		return eqcTask.getTaskKey();
	}

	public boolean putQueue(EqcTask eqcTask) {
		synchronized (this.offLock) {
			try {
				if (this.abq.contains(eqcTask)) {
					return true;
				}
				if(!putKey(eqcTask)){
					return true;
				}
				// Keeps max slots in reserve. With 250 capacity and max 4, an offer happens only
				// while size is at most 245, so the queue tops out at 246. wait releases offLock
				// until pollQueue notifies.
				while (this.abq.remainingCapacity() <= this.max || !this.abq.offer(eqcTask)) {
					this.offLock.wait();
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}
	public boolean putQueueRepeat(EqcTask eqcTask) {
		synchronized (this.offLock) {
			try {
				if (this.abq.contains(eqcTask)) {
					return true;
				}
				// No reserve and no key check here, so the queue can fill all 250 slots.
				while (!this.abq.offer(eqcTask)) {
					this.offLock.wait();
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}

	public EqcTask pollQueue() {
		synchronized (this.pollQueueLock) {
			try {
				// Non-blocking: returns null immediately when the queue is empty.
				EqcTask eqcTask = this.abq.poll();
				if (null != eqcTask) {
					synchronized (this.offLock) {
						// Wakes every producer waiting in putQueue or putQueueRepeat, since a slot
						// just opened.
						this.offLock.notifyAll();
					}
				}

				return eqcTask;
			} catch (Exception e) {
				return null;
			}
		}
	}

}
