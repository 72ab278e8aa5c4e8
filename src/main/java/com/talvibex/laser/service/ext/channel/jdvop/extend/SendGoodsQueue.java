/*
 * Runs a fixed pool of worker threads that each loop forever, taking messages from a shared
 * blocking queue and handing each one to the send-goods service's doStart. start() launches one
 * plain thread that submits poolSize workers to the executor and then ends. Workers block while
 * the queue is empty, and a runtime exception or interrupt from one message is printed before the
 * loop goes on to the next.
 */
package com.talvibex.laser.service.ext.channel.jdvop.extend;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsService;
import com.talvibex.laser.service.auction.job.thread.ThreadFactoryImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SendGoodsQueue implements Runnable {
	private ExecutorService exService;
	private final int poolSize;
	private SendGoodsService sendMessageService;
	private BlockingQueue<JdResponseMessageContentDomain> queue;

	public SendGoodsQueue(int poolSize, SendGoodsService sendMessageService,
			BlockingQueue<JdResponseMessageContentDomain> queue) {
		this.poolSize = poolSize;
		this.sendMessageService = sendMessageService;
		this.queue=queue;
		// The pool's threads come from ThreadFactoryImpl, named with this prefix, and there are
		// exactly poolSize of them, one per worker submitted in run().
		exService = Executors.newFixedThreadPool(poolSize,
				new ThreadFactoryImpl("SEND_GOODS_QUEUE_WORK_", false));
	}

	public void start() {
		logger.error("线程启动："+queue.size());
		// Runs this object's run() on a separate thread, so start() returns as soon as the workers
		// are being submitted.
		new Thread(this).start();
	}

	@Override
	public void run() {
		for (int i = 0; i < poolSize; i++) {
			logger.error("实例化线程："+i);
			// each worker keeps taking messages from the queue
			exService.execute(new Runnable() {
				@Override
				public void run() {
					while (true) {
						logger.error("取出之前=====消息队列======队列长度："+queue.size());
						try {
							// take() blocks until a message arrives, so idle workers wait here.
							JdResponseMessageContentDomain temp = queue.take();
							sendMessageService.doStart(temp);
							logger.error("取出之后=====消息队列======队列长度："+queue.size());
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}
	protected static final SupperLogUtil logger = new SupperLogUtil(SendGoodsQueue.class);
}
