/*
 * Processes queued ShShsettlList items by passing each to
 * ShShsettlOplistService.saveSendTransferList. An exception from that call leaves doStart, and
 * SendTransferPollThread then sends the item to the error queue.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sends the transfer of each settled list (ShShsettlOplistService.savesendTransferList).
 */
public class SendTransferService extends BaseProcessService<ShShsettlList> {

	private ShShsettlOplistService shShsettlOplistService;

	public SendTransferService(ShShsettlOplistService shShsettlOplistService) {
		this.shShsettlOplistService = shShsettlOplistService;
		this.pollExecutor(30, 100, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(ShShsettlList shShsettlList) throws Exception {
		shShsettlOplistService.saveSendTransferList(shShsettlList);
	}

	@Override
	protected String getKey(ShShsettlList t) {
		if (null == t) {
			return "";
		}
		// The key combines list code and tenant code with a dash; for example, SL5 and T2 give
		// SL5-T2, and a null code appears as null in the key through string concatenation.
		return t.getShsettlListCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ShShsettlList t) {
		// Answers true for every item, whatever its contents.
		return true;
	}

}
