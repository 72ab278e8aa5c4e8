/*
 * Runs an endless worker loop that takes statement log entries from the shared SendService queue
 * and hands each to doStart for sending; when processing throws, the entry is logged and passed to
 * putErrorQueue.
 */
package com.talvibex.laser.service.distribution.statementlog;

import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 
 * ClassName: SendPollThread 
 * @Description: 轮询处理
 */
public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "dis.SendPollThread";
	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		DisStatementlog disStatementlog = null;
		// The loop never exits, and exceptions are caught on each pass so that one failure does
		// not stop the thread.
		while (true) {
			try {
				disStatementlog = sendService.takeQueue();
				if (null != disStatementlog) {
					sendService.doStart(disStatementlog);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != disStatementlog) {
					sendService.putErrorQueue(disStatementlog);
				}
			} 
		}
	}
}
