package com.talvibex.laser.service.warehouse.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;

/** Takes store SKUs from the send service's queue and sends each; a failed one goes to the error queue. */
public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "wh.es.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	@Override
	public void run() {
		WhStoreSku scp = null;
		while (true) {
			try {
				scp = sendService.takeQueue();
				if (null != scp) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + scp.getStoreSkuCode());
					sendService.doStart(scp);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != scp) {
					sendService.putErrorQueue(scp);
				}
			}
		}
	}
}
