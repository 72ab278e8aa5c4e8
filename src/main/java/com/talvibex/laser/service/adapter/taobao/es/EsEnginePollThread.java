/*
 * Runs an endless consumer loop that takes inventory batches off the service's queue and hands
 * each non-null one to doStart for sending. A batch whose processing throws is logged and pushed
 * onto the service's error queue rather than dropped.
 */
package com.talvibex.laser.service.adapter.taobao.es;

import com.talvibex.laser.service.adapter.taobao.enetity.InventoryList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsEngineService esEngineService;

	public EsEnginePollThread(EsEngineService esEngineService) {
		this.esEngineService = esEngineService;
	}

	public void run() {
		InventoryList inventoryList = null;
		while (true) {
			try {
				inventoryList = esEngineService.takeQueue();
				// A null result from takeQueue is skipped, and the loop polls again.
				if (null != inventoryList) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + inventoryList.getInventoryList());
					esEngineService.doStart(inventoryList);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != inventoryList) {// 如果处理异常，再put回去
					logger.error(SYS_CODE, "=======rere=======:" + inventoryList.getInventoryList());
					esEngineService.putErrorQueue(inventoryList);
				}
			}
		}
	}

}
