/*
 * Producer side of the shipment document issue queue: it places one fixed batch of PoolSkubean
 * items into EsShipmentDocIssueService for EsShipmentDocIssuePollThread to process. The thread
 * ends once the batch has been queued.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsShipmentDocIssuePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsShipmentDocIssueService esShipmentDocIssueService;
	private List<PoolSkubean> poolSkubeanList;


	public EsShipmentDocIssuePutThread(EsShipmentDocIssueService esShipmentDocIssueService, List<PoolSkubean> poolSkubeanList) {
		this.esShipmentDocIssueService =esShipmentDocIssueService;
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
	 * Returns at once for a null or empty list; otherwise queues the items in list order.
	 */
	public void off(List<PoolSkubean> poolSkubeanList) {

		if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
			return;
		}

		// If putQueue throws, the rest of the batch is skipped and the exception is logged by run.
		for (PoolSkubean poolSkubean : poolSkubeanList) {
			esShipmentDocIssueService.putQueue(poolSkubean);
		}
	}
}
