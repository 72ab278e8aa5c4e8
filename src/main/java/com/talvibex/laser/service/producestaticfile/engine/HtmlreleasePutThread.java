/*
 * Holds one list from its constructor and, when run, passes it to off, which enqueues it item by
 * item in list order. A putQueue failure is logged under the off key and the loop moves on to the
 * next item without retrying. off is public and can also be called directly with another list.
 */
package com.talvibex.laser.service.producestaticfile.engine;

import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a list of PfsHtmlrelease items on the queue of a HtmlreleaseService.
 */
public class HtmlreleasePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "pfs.HtmlreleasePutThread";

	private HtmlreleaseService htmlreleaseService;

	private List<PfsHtmlrelease> list;

	public HtmlreleasePutThread(HtmlreleaseService htmlreleaseService, List<PfsHtmlrelease> list) {
		this.htmlreleaseService = htmlreleaseService;
		this.list = list;
	}

	/**
	 * Catches only what escapes off, for example from iterating the list itself, and logs it under
	 * the run key.
	 */
	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<PfsHtmlrelease> list) {
		// Null or empty input returns at once without touching the queue.
		if (null != list && !list.isEmpty()) {
			for (PfsHtmlrelease item : list) {
				try {
					// Each call is wrapped separately, so an exception here affects only this
					// item.
					htmlreleaseService.putQueue(item);
				} catch (Exception ee) {
					logger.error(SYS_CODE + ".off.e", ee);
				}
			}
		}
	}
}
