/*
 * Binds the generic process service to inventory batches. doStart, which the poll thread calls for
 * each dequeued batch, forwards that batch to XingYunService.sendTaoBaoInventory. The service
 * therefore has to be supplied through the constructor or the setter before any batch is
 * processed.
 */
package com.talvibex.laser.service.adapter.taobao.es;

import com.talvibex.laser.service.adapter.taobao.enetity.InventoryList;
import com.talvibex.laser.service.adapter.taobao.service.XingYunService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class EsEngineService extends BaseProcessService<InventoryList> {
	private XingYunService xingYunService;

	public XingYunService getXingYunService() {
		return xingYunService;
	}

	public void setXingYunService(XingYunService xingYunService) {
		this.xingYunService = xingYunService;
	}

	public EsEngineService(XingYunService xingYunService) {
		this.xingYunService = xingYunService;
	}

	protected void updateEnd() {
	}

	public void doStart(InventoryList inventoryList) {
		xingYunService.sendTaoBaoInventory(inventoryList);
	}

	/**
	 * Returns an empty string for a null batch and null for any other batch.
	 */
	protected String getKey(InventoryList inventoryList) {
		if (null == inventoryList)
			return "";
		return null;

	}

	/**
	 * Reports false for every batch.
	 */
	protected boolean checkErrorEx(InventoryList inventoryList) {
		return false;
	}

}
