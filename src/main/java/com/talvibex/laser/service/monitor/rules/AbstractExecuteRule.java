/*
 * Base for statistic rules. submit wraps the call tree's root node and its point into an entry on
 * a bounded queue of 10000 that subclasses drain on their own threads, and prepare does nothing.
 * When the queue is full, submit blocks the caller. If that caller is interrupted, the interrupt
 * flag is restored, a warning is logged and the entry is dropped.
 */
package com.talvibex.laser.service.monitor.rules;

import com.talvibex.laser.service.monitor.engine.RuleContext;
import com.talvibex.laser.service.monitor.support.ApiNode;
import com.talvibex.laser.service.monitor.support.ApiTree;
import com.talvibex.laser.service.monitor.support.Entry;
import com.talvibex.laser.service.monitor.support.Point;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractExecuteRule implements StatisticRule {
	protected final Logger	logger	= LoggerFactory.getLogger(getClass());

	protected final BlockingQueue<Entry<ApiNode, Point>> queue = new LinkedBlockingQueue<Entry<ApiNode, Point>>(10000);

	@Override
	public void submit(ApiTree tree, Point point) {
		try {
			queue.put(new Entry<ApiNode, Point>(tree.getRoot(), point));
		} catch (InterruptedException e) {
			// 恢复中断标志位
			Thread.currentThread().interrupt();
			logger.warn("Interrupted while queue was full; call tree not queued", e);
		}
	}

	@Override
	public void prepare(RuleContext ctx) {
	}
}
