/*
 * Producer side of the transfer issue queue: it pushes one fixed batch of PoolSkubean items into
 * EsTransferIssueService for EsTransferIssuePollThread to handle. Each instance queues its batch
 * once and then finishes.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsTransferIssuePutThread   extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsTransferIssueService esTransferIssueService;
	private List<PoolSkubean> poolSkubeanList;


	public EsTransferIssuePutThread(EsTransferIssueService esTransferIssueService, List<PoolSkubean> poolSkubeanList) {
		this.esTransferIssueService =esTransferIssueService;
		this.poolSkubeanList = poolSkubeanList;

	}


	public void run() {
		try {
			this.off(poolSkubeanList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * A null or empty list queues nothing; otherwise the items are queued in list order.
	 */
	public void off(List<PoolSkubean> poolSkubeanList) {

		if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
			return;
		}

		// An exception here stops the loop partway through, and run logs it.
		for (PoolSkubean poolSkubean : poolSkubeanList) {
			esTransferIssueService.putQueue(poolSkubean);
		}
	}
}
