/*
 * Consumer side of the shipment document issue queue: it repeatedly takes a PoolSkubean from the
 * shared EsShipmentDocIssueService and runs doStart on it. EsShipmentDocIssuePutThread feeds the
 * same queue.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsShipmentDocIssuePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsShipmentDocIssuePollThread.PatmentPollThread";

	private EsShipmentDocIssueService esShipmentDocIssueService;

	public EsShipmentDocIssuePollThread(EsShipmentDocIssueService esShipmentDocIssueService) {
		this.esShipmentDocIssueService =esShipmentDocIssueService;

	}

	@Override
	public void run() {
		PoolSkubean poolSkubean = null;
		// Loops for as long as the thread lives, with no exit condition.
		while (true) {
			try {
				poolSkubean = esShipmentDocIssueService.takeQueue();
				if (null != poolSkubean) {
					esShipmentDocIssueService.doStart(poolSkubean);
				}

			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
