/*
 * Queue and worker service for send-goods data items on BaseProcessService. SendPutThread enqueues
 * items, and SendPollThread takes them and calls doStart, which saves each one through
 * SgSendgoodsService. getKey forms each item's code-tenant key.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<SgSendgoodsData> {
	private SgSendgoodsService sgSendgoodsService;

	public SgSendgoodsService getSgSendgoodsService() {
		return sgSendgoodsService;
	}

	public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}
	public SendService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
		 // Same setup as EsSendEngineService except the first argument is 30 rather than 50. The
		 // work queue has no capacity bound.
		 pollExecutor(30, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				 new ThreadPoolExecutor.CallerRunsPolicy());

	}

	protected void updateEnd() {
	
	}

	public void doStart(SgSendgoodsData sgSendgoodsData) {
		// Any exception from the save propagates to SendPollThread, which sends the item to the
		// error queue.
		sgSendgoodsService.saveSendSendgoodsData(sgSendgoodsData);
	}

	@Override
	protected String getKey(SgSendgoodsData t) {
		if (null == t) {
			return "";
		}
		// Example: code "S9" with tenant "T1" gives "S9-T1"; a null item gives "".
		return t.getSendgoodsDataCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoodsData t) {
		return true;
	}
}
