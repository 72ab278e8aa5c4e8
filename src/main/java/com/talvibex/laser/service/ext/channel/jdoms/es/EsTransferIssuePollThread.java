/*
 * Consumer side of the transfer issue queue: it repeatedly takes the next PoolSkubean from
 * EsTransferIssueService and runs doStart on it. EsTransferIssuePutThread puts items into the same
 * queue.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsTransferIssuePollThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsTransferIssuePollThread.PatmentPollThread";

	private EsTransferIssueService esTransferIssueService;

	public EsTransferIssuePollThread(EsTransferIssueService esTransferIssueService) {
		this.esTransferIssueService =esTransferIssueService;

	}

	@Override
	public void run() {
		PoolSkubean poolSkubean = null;
		// Has no exit condition and runs until the thread is stopped from outside.
		while (true) {
			try {
				poolSkubean = esTransferIssueService.takeQueue();
				if (null != poolSkubean) {
					esTransferIssueService.doStart(poolSkubean);
				}

			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
	
}
