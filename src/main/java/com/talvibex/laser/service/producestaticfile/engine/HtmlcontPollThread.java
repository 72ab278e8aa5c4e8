package com.talvibex.laser.service.producestaticfile.engine;

import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes PfsHtmlcont items off the queue of a HtmlcontService one by one and hands each to its doStart; an item that
 * fails goes to the error queue.
 */
public class HtmlcontPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "pfs.HtmlcontPollThread";

	private HtmlcontService htmlcontService;

	public HtmlcontPollThread(HtmlcontService htmlcontService) {
		this.htmlcontService = htmlcontService;
	}

	public void run() {
		PfsHtmlcont item = null;
		while (true) {
			try {
				item = htmlcontService.takeQueue();
				if (null != item) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + item.getHtmlcontCode());
					htmlcontService.doStart(item);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != item) {
					logger.error(SYS_CODE, "=======rere=======:" + item.getHtmlcontCode());
					htmlcontService.putErrorQueue(item);
				}
			}
		}
	}
}
