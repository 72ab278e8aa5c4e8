/*
 * Feeds a fixed list of inventory batches into the service's queue once, where a consumer such as
 * the poll thread picks them up.
 */
package com.talvibex.laser.service.adapter.taobao.es;

import com.talvibex.laser.service.adapter.taobao.enetity.InventoryList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsEngineService esEngineService;
	private List<InventoryList> inventoryList;

	public EsEnginePutThread(EsEngineService pprocessService, List<InventoryList> inventoryList) {
		this.esEngineService = pprocessService;
		this.inventoryList = inventoryList;
	}

	public void run() {
		try {
			off(inventoryList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}

	}

	public void off(List<InventoryList> inventoryList) {
		// A null or empty list returns at once with nothing queued.
		if (null == inventoryList || inventoryList.isEmpty())
			return;

		// Batches are queued in list order; if putQueue throws, run logs the error and the
		// remaining batches are not queued.
		for (InventoryList inventorySend : inventoryList) {
			esEngineService.putQueue(inventorySend);
		}

	}

}
