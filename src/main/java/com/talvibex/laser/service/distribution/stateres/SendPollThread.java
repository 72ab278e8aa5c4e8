/*
 * Runs an endless worker loop that takes statement sets from the shared SendService queue and
 * hands each to doStart; when processing throws, the set is logged and passed to putErrorQueue.
 */
package com.talvibex.laser.service.distribution.stateres;

import com.talvibex.laser.service.distribution.model.DisStatementset;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 
 * SendPollThread 轮询处理
 */
public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "dis.SendPollThread";
	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		DisStatementset disStatementset = null;
		// The loop never exits, and exceptions are caught on each pass so that one failing set
		// does not stop the thread.
		while (true) {
			try {
				disStatementset = sendService.takeQueue();
				if (null != disStatementset) {
					sendService.doStart(disStatementset);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != disStatementset) {
					sendService.putErrorQueue(disStatementset);
				}
			} 
		}
	}
}
