/*
 * Keeps a lazily created singleton that owns one static unbounded queue and the SendGoodsQueue
 * whose 100 workers drain it. addObjectToQueue is the entry point: first use builds the worker
 * pool around the Spring bean "jdvop.esGoodsService", and then the message is appended. The Spring
 * context must supply that bean before the first call.
 */
package com.talvibex.laser.service.ext.channel.jdvop.extend;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class SendGoodsServiceExe {
	private SendGoodsQueue sendGoodsQueue = null;
	/**
	 * Static, so every SendGoodsQueue built by initQueue reads this same queue.
	 */
	private static  BlockingQueue<JdResponseMessageContentDomain> queue = new LinkedBlockingDeque<JdResponseMessageContentDomain>();

	/**
	 * Holder class: serviceExe is built on the first getInstance() call, and class initialization
	 * creates it only once.
	 */
	private static class InstanceService {
		public static SendGoodsServiceExe serviceExe = new SendGoodsServiceExe();
	}

	public static SendGoodsServiceExe getInstance() {
		return InstanceService.serviceExe;
	}

	private SendGoodsServiceExe() {
		initQueue();
	}

	public static void addObjectToQueue(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		// The constructor already sets sendGoodsQueue, so this branch runs only when that field is
		// still null.
		if (null == getInstance().sendGoodsQueue) {
			getInstance().initQueue();
		}
		logger.error("添加之前=====消息队列======队列长度："+queue.size());
		// The deque has no capacity bound, so add neither blocks nor fails for lack of room.
		queue.add(jdResponseMessageContentDomain);
		logger.error("添加之之后=====消息队列======队列长度："+queue.size());
	}
	private void initQueue() {
		sendGoodsQueue = new SendGoodsQueue(100, new SendGoodsService(
				(EsGoodsService)SpringApplicationContextUtil.getBean("jdvop.esGoodsService")), queue);
		sendGoodsQueue.start();
	}

	protected static final SupperLogUtil logger = new SupperLogUtil(SendGoodsServiceExe.class);
}
