/*
 * Consumer loop for SendOrderRefundService that repeatedly takes a message with takeQueue and
 * dispatches it through doStart. The loop never exits. A null take is skipped, and on any
 * Exception the error is logged and the message held in the local variable goes to putErrorQueue
 * before the loop continues.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 消息出队线程
 *
 */
public class SendOrderRefundPollThread extends AbstractEtcInfoThread {

	/** 系统编码 */
	public static final String SYS_CODE = "jdjos.SendMessagePollThread";

	/** 发送通道服务类 */
	private SendOrderRefundService sendOrderRefundService;

	/**
	 * 消息出队线程
	 * 
	 * @param sendOrderRefundService
	 */
	public SendOrderRefundPollThread(SendOrderRefundService sendOrderRefundService) {
		this.sendOrderRefundService = sendOrderRefundService;
	}

	public void run() {
		// Declared outside the loop so the catch block can still reach the message being
		// processed.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
		while (true) {
			try {

				jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendOrderRefundService.takeQueue();
				if (null == jdResponseMessageContentDomain) {
					continue;
				}
				sendOrderRefundService.doStart(jdResponseMessageContentDomain);
			} catch (Exception e) {
				super.logger.error(SYS_CODE, e);
				// 如果当前信息为错误信息
				if (null != jdResponseMessageContentDomain) {
					sendOrderRefundService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}
	}
}
