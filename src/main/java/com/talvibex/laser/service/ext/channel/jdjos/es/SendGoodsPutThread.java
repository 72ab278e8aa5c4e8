/*
 * Runs on its own thread to add one goods message to SendGoodsService via putQueue, so the caller
 * does not wait on the enqueue. run delegates to off, and both catch and log any Exception under
 * SYS_CODE, so a failed enqueue ends the thread quietly rather than propagating.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 插入队列线程
 *
 */
public class SendGoodsPutThread extends AbstractEtcInfoThread {

    /** 系统编码 */
    public static final String SYS_CODE = "jdjos.SendMessagePutThread";

    /** 商品消息发送服务类 */
    private SendGoodsService sendGoodsService;


    /**
     * The message is fixed at construction and enqueued once when run executes.
     */
    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    /**
     * @param sendMessageService
     *            商品消息发送服务类
     */
    public SendGoodsPutThread(SendGoodsService sendMessageService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendGoodsService = sendMessageService;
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
     * 入队列线程执行程序
     *
     * @param jdResponseMessageContentDomain
     *            {@link JdResponseMessageContentDomain} 队列任务对象
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // A null message is dropped here with no log entry, so null never reaches putQueue.
        if (null == jdResponseMessageContentDomain) {
            return;
        }

        try {
            if (null == jdResponseMessageContentDomain) {
                super.logger.error(SYS_CODE + ".off :入队信息为空");

            }
            // Exceptions from putQueue are logged in the catch below and not rethrown, so the
            // outer catch in run is rarely reached.
            sendGoodsService.putQueue(jdResponseMessageContentDomain);
        } catch (Exception e) {
            super.logger.error(SYS_CODE + ".off.e", e);
        }
    }
}
