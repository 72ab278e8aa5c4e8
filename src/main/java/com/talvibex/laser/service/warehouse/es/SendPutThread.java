/*
 * Pushes a given list of store SKUs into a SendService queue once when run, logging failures
 * instead of throwing them.
 */
package com.talvibex.laser.service.warehouse.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;

import java.util.List;

/** Queues one page of store SKUs into the send service and ends. */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "wh.es.SendPutThread";

	private SendService sendService;

	private List<WhStoreSku> whStoreSkuList;

	public SendPutThread(SendService sendService, List<WhStoreSku> whStoreSkuList) {
		this.sendService = sendService;
		this.whStoreSkuList = whStoreSkuList;
	}

	@Override
	public void run() {
		try {
			// Any Exception escaping off is caught and logged here, so run does not end by
			// throwing one.
			off(whStoreSkuList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * A null or empty list does nothing. Each SKU is queued separately, so if one fails it is
	 * logged and the rest are still queued.
	 */
	public void off(List<WhStoreSku> whStoreSkuList) {
		if (null == whStoreSkuList || whStoreSkuList.isEmpty())
			return;
		for (WhStoreSku whStoreSku : whStoreSkuList) {
			try {
				sendService.putQueue(whStoreSku);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
