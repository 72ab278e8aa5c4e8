/*
 * Feeds a fixed list of records into the SendService queue on a separate thread, the producer side
 * for SendPollThread, which takes from the same service's queue.
 */
package com.talvibex.laser.service.userrights.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;

import java.util.List;

/**
 * 用户权限
 *
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "ur.SendPutThread";

	private SendService sendService;

	private List<UrUserrightsOplist> urUserrightsOplistList;

	public SendPutThread(SendService sendService, List<UrUserrightsOplist> urUserrightsOplistList) {
		this.sendService = sendService;
		this.urUserrightsOplistList = urUserrightsOplistList;
	}

	@Override
	public void run() {
		try {
			off(urUserrightsOplistList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * @param urUserrightsOplistList
	 */
	public void off(List<UrUserrightsOplist> urUserrightsOplistList) {
		// A null or empty list puts nothing; each record is queued in its own try block, so one
		// failing putQueue is logged and the later records in the list still go in.
		if (null != urUserrightsOplistList && !urUserrightsOplistList.isEmpty())
			for (UrUserrightsOplist urUserrightsOplist : urUserrightsOplistList) {
				try {
					sendService.putQueue(urUserrightsOplist);
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".off.e", e);
				}
			}
	}
}
