/*
 * Processes queued ShShsettlOplist items by handing each to ShShsettlBaseService.autoSendList.
 * doStart adds no handling of its own, so any exception reaches the caller, and SendPollThread
 * then puts the item on the error queue.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.share.service.ShShsettlBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Works out the settlement lists of each saved share operation (ShShsettlBaseService.autoSendList) and queues their channel sends.
 */
public class SendService extends BaseProcessService<ShShsettlOplist> {

	private ShShsettlBaseService shShsettlBaseService;

	public SendService(ShShsettlBaseService shShsettlBaseService) {
		this.shShsettlBaseService = shShsettlBaseService;
		this.pollExecutor(30, 100, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(ShShsettlOplist shShsettlOplist) throws Exception {
		shShsettlBaseService.autoSendList(shShsettlOplist);
	}

	@Override
	protected String getKey(ShShsettlOplist t) {
		// A null item maps to the empty key instead of failing.
		if (null == t) {
			return "";
		}
		// The key is the oplist code, a dash and the tenant code; for example, OP9 in tenant T1
		// gives OP9-T1.
		return t.getShsettlOplistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ShShsettlOplist t) {
		return true;
	}

}
