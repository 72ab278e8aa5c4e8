/*
 * Each instance carries one list given at construction. run hands that list to off, which enqueues
 * items in list order. Any item whose putQueue throws is logged and skipped, so one bad item does
 * not stop the rest, and there is no retry.
 */
package com.talvibex.laser.service.producestaticfile.engine;

import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a list of PfsHtmlcont items on the queue of a HtmlcontService.
 */
public class HtmlcontPutThread extends AbstractEtcInfoThread {
	/**
	 * Prefix for this class's log keys, suffixed with .run.e or .off.e.
	 */
	public static final String SYS_CODE = "pfs.HtmlcontPutThread";

	private HtmlcontService htmlcontService;

	private List<PfsHtmlcont> list;

	public HtmlcontPutThread(HtmlcontService htmlcontService, List<PfsHtmlcont> list) {
		this.htmlcontService = htmlcontService;
		this.list = list;
	}

	public void run() {
		try {
			// The outer catch only sees failures that escape the per-item try, and logs them under
			// the run key.
			off(list);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<PfsHtmlcont> list) {
		// A null or empty list enqueues nothing and logs nothing.
		if (null != list && !list.isEmpty()) {
			for (PfsHtmlcont item : list) {
				try {
					htmlcontService.putQueue(item);
				} catch (Exception ee) {
					logger.error(SYS_CODE + ".off.e", ee);
				}
			}
		}
	}
}
