package com.talvibex.laser.service.producestaticfile.engine;

import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes PfsHtmlrelease items off the queue of a HtmlreleaseService one by one and hands each to its doStart; an item that
 * fails goes to the error queue.
 */
public class HtmlreleasePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "pfs.HtmlreleasePollThread";

	private HtmlreleaseService htmlreleaseService;

	public HtmlreleasePollThread(HtmlreleaseService htmlreleaseService) {
		this.htmlreleaseService = htmlreleaseService;
	}

	public void run() {
		PfsHtmlrelease item = null;
		while (true) {
			try {
				item = htmlreleaseService.takeQueue();
				if (null != item) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + item.getHtmlreleaseCode());
					htmlreleaseService.doStart(item);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != item) {
					logger.error(SYS_CODE, "=======rere=======:" + item.getHtmlreleaseCode());
					htmlreleaseService.putErrorQueue(item);
				}
			}
		}
	}
}
