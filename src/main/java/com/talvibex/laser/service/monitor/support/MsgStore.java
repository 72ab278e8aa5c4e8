/*
 * Shared static in-memory queues that hand work between processing stages: event maps, event
 * trees, statistic output, and point-and-context pairs waiting for warning handling. Each queue
 * holds at most 10000 entries, so a blocking put waits and offer returns false once a queue is
 * full.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.domain.AmmMStatOutDomain;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MsgStore {

	/**
	 * 内存消息队列-process过程事件保存
	 */
	public static final BlockingQueue<Map<String, AmmMEvtInfoDomain>> evtStoreQueue = new LinkedBlockingQueue<Map<String, AmmMEvtInfoDomain>>(10000);

	/**
	 * 内存消息队列-数据处理
	 */
	public static final BlockingQueue<ApiTree> analyseQueue = new LinkedBlockingQueue<ApiTree>(10000);

	/**
	 * 内存消息队列-统计结果storeContent
	 */

	public static final BlockingQueue<AmmMStatOutDomain> outStoreQueue = new LinkedBlockingQueue<AmmMStatOutDomain>(10000);

	/**
	 * 内存消息队列-预警处理队列
	 */
	public static final BlockingQueue<Entry<Point, ProcessorContext>> warnQueue = new LinkedBlockingQueue<Entry<Point, ProcessorContext>>(10000);
}
