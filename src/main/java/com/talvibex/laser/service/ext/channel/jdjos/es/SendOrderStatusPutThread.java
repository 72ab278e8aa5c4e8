/*
 * Adds one order status message to SendOrderStatusService from its own thread. run calls off,
 * which skips a null message and otherwise calls putQueue. Exceptions from the enqueue are caught
 * and logged under SYS_CODE at both levels, so run never throws.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 发送消息入队线程
 *
 */
public class SendOrderStatusPutThread extends AbstractEtcInfoThread {

	/** 系统编码 */
	public static final String SYS_CODE = "jdjos.SendOrderRefundPutThread";

	/** 发送通道服务类 */
	private SendOrderStatusService sendOrderStatusService;

	/** 待入队消息 */
	private JdResponseMessageContentDomain jdResponseMessageContentDomain;

	/**
	 *
	 * @param sendOrderStatusService 下单发送消息队列
	 * 
	 * @param jdResponseMessageContentDomain
	 *            待入队消息
	 */
	public SendOrderStatusPutThread(SendOrderStatusService sendOrderStatusService,
	JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		this.sendOrderStatusService = sendOrderStatusService;
		// Each run enqueues this single message given at construction.
		this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;

	}

	public void run() {
		try {
			off(jdResponseMessageContentDomain);
		} catch (Exception e) {
			super.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 *
	 * @param jdResponseMessageContentDomain
	 *            {@link JdResponseMessageContentDomain} 发送消息
	 */
	public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		// Returning early keeps null out of the queue, and no log entry is written for this case.
		if (null == jdResponseMessageContentDomain) {
			return;
		}
		try {
			if (null == jdResponseMessageContentDomain) {
				super.logger.error(SYS_CODE + ".off :入队信息为空");

			}
			// Failures here are logged with the off suffix and swallowed, so the caller sees no
			// error.
			sendOrderStatusService.putQueue(jdResponseMessageContentDomain);
		} catch (Exception e) {
			super.logger.error(SYS_CODE + ".off.e", e);
		}
	}
}
