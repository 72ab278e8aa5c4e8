/*
 * Counts calls, durations and outcomes per point and checks thresholds as calls arrive. start
 * launches fifty workers on the pool; each takes entries from the inherited queue, records the
 * root node in the three-frame window counter for its point, then validates that point's
 * open-frame result and queues a warning when validation fails. doSchedule rotates a point's
 * window each period and pushes the closed period's result, as JSON inside a store record, onto
 * the store queue. shutdownExecutor interrupts the workers so they exit.
 */
package com.talvibex.laser.service.monitor.rules;

import com.talvibex.laser.service.monitor.domain.AmmMStatOutReDomain;
import com.talvibex.laser.service.monitor.rules.result.CountAndTimeResult;
import com.talvibex.laser.service.monitor.rules.support.SlidingWindowCounter;
import com.talvibex.laser.service.monitor.support.ApiNode;
import com.talvibex.laser.service.monitor.support.Entry;
import com.talvibex.laser.service.monitor.support.MsgStore;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.PointCache;
import com.talvibex.laser.service.monitor.support.ProcessorContext;
import com.talvibex.laser.service.monitor.support.ValidateResult;
import com.talvibex.laser.service.monitor.support.ValidateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.BeanUtils;

/** 
 * 统计调用次数、平均耗时、总耗时、异常次数、异常耗时等
 */
public class StatCountAndTimeRule extends AbstractExecuteRule {
	private static final int THREAD_SIZE = 50;
	private ExecutorService executor = Executors.newFixedThreadPool(THREAD_SIZE);
	// 按滑动窗口(三帧)统计点位的调用计数
	private SlidingWindowCounter<Integer, CountAndTimeResult, ApiNode> counter = new SlidingWindowCounter<Integer, CountAndTimeResult, ApiNode>(
			CountAndTimeResult.class, 3);

	public StatCountAndTimeRule() {
		super();
	}

	@Override
	@PostConstruct
	public void start() {
		// Each loop never ends on its own and the fixed pool has exactly THREAD_SIZE threads, so
		// start should run once: a second call would queue fifty more loops that never get a
		// thread.
		for (int i = 0; i < THREAD_SIZE; i++) {
			executor.submit(new Runnable() {
				@Override
				public void run() {
					while (true) {
						Entry<ApiNode, Point> entry = null;
						try {
							entry = queue.take();
						} catch (InterruptedException e) {
							// 重置中断标志位
							Thread.interrupted();
							// shutdownNow both marks the pool shut down and interrupts take, so
							// this is the exit path; any other interrupt is cleared and the worker
							// keeps waiting.
							if (executor.isShutdown()) {
								return;
							}
							continue;
						}
						try {
							stat(entry.getK(), entry.getV());
							checkValve(entry.getK(), entry.getV());
						} catch (RuntimeException e) {
							logger.error("[StatCountAndTimeRule]stat failed!", e);
						}
					}
				}
			});
		}
		logger.info("[StatCountAndTimeRule]started!");
	}

	@PreDestroy
	private void shutdownExecutor() {
		executor.shutdownNow();
	}

	private void stat(ApiNode node, Point point) {
		counter.incrementCount(point.getPointId(), node);
	}

	private void checkValve(ApiNode node, Point point) {
		CountAndTimeResult result = getResult(point.getPointId());
		// A null result means the open frame holds nothing for this point yet, so no threshold is
		// checked.
		if (result != null) {
			// 检查阀值
			ValidateResult res = ValidateUtil.checkValve(point, JsonUtil.buildNormalBinder().toJson(result));
			if (!res.isSuccess()) {
				try {
					// Blocks while the warning queue is full; if that fails the warning is dropped
					// and the interrupt flag cleared.
					MsgStore.warnQueue.put(new Entry<Point, ProcessorContext>(point, new ProcessorContext(res, node.getOuter())));
				} catch (Exception e) {
					Thread.interrupted();
				}
			}
		}
	}

	@Override
	public boolean doSchedule(Date time, Integer pointId) {
		Point point = PointCache.getId2PointMap().get(pointId);
		// Unknown point ids return false and leave the window untouched.
		if (point == null) {
			return false;
		}
		CountAndTimeResult result = counter.advanceWindowThenGetPeriodCount(pointId);
		// A closed period with no data still counts as handled but stores nothing.
		if (result == null)
			return true;
		AmmMStatOutReDomain domain = new AmmMStatOutReDomain();
		// Copies matching point properties first; the setters below then fill the key, JSON values
		// and timestamps.
		BeanUtils.copyProperties(point, domain);
		domain.setApiKey(point.getApiCode());
		domain.setOutValues(JsonUtil.buildNonNullBinder().toJson(result));
		domain.setGmtCreate(new Date());
		domain.setStatTime(time);
		try {
			// Blocks while the store queue is full; if interrupted the record is lost but true is
			// still returned.
			MsgStore.outStoreQueue.put(domain);
		} catch (InterruptedException e) {
			// 重置中断标志位
			Thread.interrupted();
		}
		return true;
	}

	@Override
	public CountAndTimeResult getResult(Integer pointId) {
		return counter.getCurrentCount(pointId);
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	/**
	 * Workers run on whichever pool this field holds when start runs, and shutdownExecutor stops
	 * whichever it holds at destroy time.
	 */
	public void setExecutor(ExecutorService executor) {
		this.executor = executor;
	}

	public SlidingWindowCounter<Integer, CountAndTimeResult, ApiNode> getCounter() {
		return counter;
	}

	public void setCounter(SlidingWindowCounter<Integer, CountAndTimeResult, ApiNode> counter) {
		this.counter = counter;
	}
}
